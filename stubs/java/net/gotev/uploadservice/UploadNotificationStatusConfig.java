/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

/** Settings of one upload state's notification. */
public class UploadNotificationStatusConfig {
    /** Whether the notification is cleared on its own. */
    public boolean autoClear = false;
}
