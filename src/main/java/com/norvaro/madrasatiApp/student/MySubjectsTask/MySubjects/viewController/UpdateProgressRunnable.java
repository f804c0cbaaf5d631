/*
 * Main-thread step posted for each running-download event. While progressView is non-null, it
 * hides the status text and shows the progress bar at the given value.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class UpdateProgressRunnable implements Runnable {
    final SubjectDownloadListener listener;
    final int progress;

    UpdateProgressRunnable(SubjectDownloadListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (listener.view.progressView != null) {
            listener.view.statusView.setVisibility(View.GONE);
            listener.view.progressView.setVisibility(View.VISIBLE);

            listener.view.progressView.setProgress(progress);
        }
    }
}
