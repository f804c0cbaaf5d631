/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

/** An upload that can be started. */
public abstract class UploadRequest {
    /** Starts the upload on a background thread and returns its id. */
    public abstract String startUpload();
}
