/*
 * Download progress callback that receives the bytes downloaded and the total; its onProgress
 * changes no state.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    final FileDownloadListener listener;

    DownloadProgressListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(long downloaded, long total) {
    }
}
