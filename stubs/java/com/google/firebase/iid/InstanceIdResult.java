/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, -iid,
 * -common): push cannot run here, so the instance id is a fixed local token and no message ever
 * arrives. Only the members this app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
