/*
 * Main-thread UI step posted by SubjectDownloadListener when a download fails; it replaces the
 * progress with status text describing the DownloadReason.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

class ShowFailureRunnable implements Runnable {
    final SubjectDownloadListener listener;
    final DownloadReason reason;

    ShowFailureRunnable(SubjectDownloadListener listener, DownloadReason reason) {
        this.listener = listener;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (listener.view.progressView != null && listener.view.statusView != null) {
            listener.view.progressView.setVisibility(View.GONE);
            listener.view.statusView.setVisibility(View.VISIBLE);

            // A reason named UNKNOWN, compared ignoring case, gets a fixed message. Any other
            // reason gets a message, the platform line separator and the reason name.
            if ("UNKNOWN".equalsIgnoreCase(reason.name()))
                listener.view.statusView.setText("الملف غير موجود");
            else
                listener.view.statusView.setText("خطأ تحميل الملف " + System.getProperty("line.separator") + reason.name());
        }
    }
}
