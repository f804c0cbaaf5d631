package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Handler;
import android.os.Looper;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

/**
 * Each view change is posted to the main looper, so views are touched only there whatever thread
 * the callback runs on.
 */
class SubjectDownloadListener implements f.a.a.b.b_2 {
    final SubjectDownloadView view;

    SubjectDownloadListener(SubjectDownloadView view) {
        this.view = view;
    }

    @Override
    public void a(int downloadId, int totalBytes, f.a.a.c.a_2 item) {
        new Handler(Looper.getMainLooper()).post(new ShowDownloadingRunnable(SubjectDownloadListener.this));
    }

    @Override
    public void a(int progress, int totalBytes, int currentBytes, float speedInKb, f.a.a.c.a_2 item) {
        new Handler(Looper.getMainLooper()).post(new UpdateProgressRunnable(SubjectDownloadListener.this, progress));
    }

    /**
     * This overload and the five-argument a below make no change to the views.
     */
    @Override
    public void a(int downloadId, int progress, int downloadedBytes, f.a.a.c.a_2 item) {
    }

    @Override
    public void a(int downloadId, f.a.a.c.a_2 item) {
        new Handler(Looper.getMainLooper()).post(new OpenFileRunnable(SubjectDownloadListener.this));
    }

    @Override
    public void a(final int downloadId, DownloadReason reason, int progress, int downloadedBytes, f.a.a.c.a_2 item) {
    }

    @Override
    public void b(int downloadId, DownloadReason reason, int progress, int downloadedBytes, f.a.a.c.a_2 item) {
        // Only b reports failure; the reason travels to the runnable for display.
        new Handler(Looper.getMainLooper()).post(new ShowFailureRunnable(SubjectDownloadListener.this, reason));
    }
}
