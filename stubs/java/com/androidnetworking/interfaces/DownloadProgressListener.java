package com.androidnetworking.interfaces;

/**
 * Stand-in for DownloadProgressListener (Fast Android Networking): told on the main thread how many
 * bytes have arrived; totalBytes is -1 when the server does not say.
 */
public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
