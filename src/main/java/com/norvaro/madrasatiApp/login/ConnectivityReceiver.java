/*
 * Maps each connectivity broadcast to one listener call: restored when an active network is
 * connected or connecting, lost otherwise.
 */
package com.norvaro.madrasatiApp.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE and tells its listener whether the network came
 * back or was lost.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Null until setListener is called; while it is null, every broadcast is ignored.
     */
    private ConnectivityListener listener;

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as lost.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        // Connecting counts as restored. Each broadcast calls the listener again, even if the
        // state has not changed.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
            listener.onNetworkRestored();
        else
            listener.onNetworkLost();
    }

    public interface ConnectivityListener {
        void onNetworkRestored();

        void onNetworkLost();
    }
}
