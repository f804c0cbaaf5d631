/*
 * Main-thread UI step posted by SubjectDownloadListener when a download is cancelled: it hides the
 * download progress and shows the status text with a fixed label.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class ShowDownloadingRunnable implements Runnable {
    final SubjectDownloadListener listener;

    ShowDownloadingRunnable(SubjectDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.progressView.setVisibility(View.GONE);
        listener.view.statusView.setVisibility(View.VISIBLE);
        listener.view.statusView.setText("تحميل الملف");
    }
}
