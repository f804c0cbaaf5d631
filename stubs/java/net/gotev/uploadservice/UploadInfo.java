/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

/** An upload's id and how many of its bytes have been sent. */
public class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;

    UploadInfo(String uploadId, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
