/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

/** Notification settings of an upload; no notification is posted by this stand-in. */
public class UploadNotificationConfig {
    private final UploadNotificationStatusConfig completed = new UploadNotificationStatusConfig();

    public UploadNotificationStatusConfig getCompleted() {
        return completed;
    }
}
