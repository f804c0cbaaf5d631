package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

/**
 * Progress updates arrive and are ignored; nothing is displayed.
 */
class DownloadProgressListener implements c.a.c.e_2 {
    final FileDownloadListener listener;

    DownloadProgressListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(long downloaded, long total) {
    }
}
