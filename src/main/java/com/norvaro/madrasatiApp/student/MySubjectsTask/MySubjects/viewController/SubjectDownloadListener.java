/*
 * Download-manager listener for one SubjectDownloadView that moves each event it handles onto the
 * main thread by posting a runnable to a new main-Looper Handler. Cancel restores the status
 * label, running updates the progress bar, completion marks the file done and may open it, and
 * failure shows the reason.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Handler;
import android.os.Looper;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

class SubjectDownloadListener implements DownloadListener {
    final SubjectDownloadView view;

    SubjectDownloadListener(SubjectDownloadView view) {
        this.view = view;
    }

    @Override
    public void onCancel(int downloadId, int totalBytes, DownloadItem item) {
        new Handler(Looper.getMainLooper()).post(new ShowDownloadingRunnable(SubjectDownloadListener.this));
    }

    @Override
    public void onRunning(int progress, int totalBytes, int currentBytes, float speedInKb, DownloadItem item) {
        // Each progress event posts its own runnable carrying that event's progress value.
        new Handler(Looper.getMainLooper()).post(new UpdateProgressRunnable(SubjectDownloadListener.this, progress));
    }

    /**
     * Pending and paused downloads leave the view as it is.
     */
    @Override
    public void onPending(int downloadId, int progress, int downloadedBytes, DownloadItem item) {
    }

    @Override
    public void onComplete(int downloadId, DownloadItem item) {
        new Handler(Looper.getMainLooper()).post(new OpenFileRunnable(SubjectDownloadListener.this));
    }

    @Override
    public void onPause(final int downloadId, DownloadReason reason, int progress, int downloadedBytes, DownloadItem item) {
    }

    @Override
    public void onFail(int downloadId, DownloadReason reason, int progress, int downloadedBytes, DownloadItem item) {
        new Handler(Looper.getMainLooper()).post(new ShowFailureRunnable(SubjectDownloadListener.this, reason));
    }
}
