package com.norvaro.madrasatiApp.common.controller;

import android.content.Context;
import android.widget.Toast;

import com.norvaro.madrasatiApp.student.utils.AppUtils;

/**
 * The app's network check for callers that hold one shared instance: whether a network is up, and
 * the message shown when it is not.
 */
public class NetworkManager {
    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public boolean isOnline(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public void showNoNetworkMessage(Context context) {
        Toast.makeText(context, "تأكد من اتصالك بالأنترنت", Toast.LENGTH_LONG).show();
    }
}
