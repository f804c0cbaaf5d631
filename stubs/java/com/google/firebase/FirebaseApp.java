/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, -iid,
 * -common): push cannot run here, so the instance id is a fixed local token and no message ever
 * arrives. Only the members this app calls.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
