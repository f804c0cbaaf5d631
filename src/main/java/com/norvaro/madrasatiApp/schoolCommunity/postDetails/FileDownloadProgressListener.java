/*
 * Progress listener registered on each download that FileDownloadClickListener starts; it keeps a
 * reference to that listener but ignores every progress event.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

class FileDownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    final FileDownloadClickListener clickListener;

    FileDownloadProgressListener(FileDownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Progress is not shown
    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
