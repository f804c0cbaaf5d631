package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

/**
 * FileDownloadClickListener registers this on every download request. All progress updates are
 * ignored.
 */
class FileDownloadProgressListener implements c.a.c.e_2 {
    final FileDownloadClickListener clickListener;

    FileDownloadProgressListener(FileDownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Progress is not shown
    @Override
    public void a(long bytesDownloaded, long totalBytes) {
    }
}
