/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, -iid,
 * -common): push cannot run here, so the instance id is a fixed local token and no message ever
 * arrives. Only the members this app calls.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    static final String LOCAL_ID = "local-instance-id";
    static final String LOCAL_TOKEN = "local-fcm-token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Answers the fixed local instance id and token. */
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<InstanceIdResult>(new InstanceIdResult() {
            @Override
            public String getId() {
                return LOCAL_ID;
            }

            @Override
            public String getToken() {
                return LOCAL_TOKEN;
            }
        }, null);
    }

    /** There is no server-side id to delete. */
    public void deleteInstanceId() throws java.io.IOException {
    }
}
