/*
 * Acts as a download progress listener that ignores every update; onProgress does nothing with the
 * current and total counts it is given.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import com.androidnetworking.interfaces.DownloadProgressListener;

class SilentDownloadProgressListener implements DownloadProgressListener {
    final DownloadFileClickListener holder;

    SilentDownloadProgressListener(DownloadFileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(long current, long total) {}
}
