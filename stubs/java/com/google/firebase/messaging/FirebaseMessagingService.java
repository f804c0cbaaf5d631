/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, -iid,
 * -common): push cannot run here, so the instance id is a fixed local token and no message ever
 * arrives. Only the members this app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
