/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, -iid,
 * -common): push cannot run here, so the instance id is a fixed local token and no message ever
 * arrives. Only the members this app calls.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
