/*
 * Receives download events and reacts only to failure and completion, each time posting a dialog
 * runnable to the main looper; running, pending, cancel and pause events are ignored.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.os.Handler;
import android.os.Looper;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

class FileDownloadListener
    implements DownloadListener
{

    final AssignmentActivity activity;

    FileDownloadListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void onRunning(int downloadRequestId, int statusCode, int downloadProgress, float downloadSpeed, DownloadItem downloadRequest) {
    }

    public void onPending(int downloadRequestId, int statusCode, int downloadProgress, DownloadItem downloadRequest) {
    }

    public void onCancel(int downloadRequestId, int statusCode, DownloadItem downloadRequest) {
    }

    public void onPause(int downloadRequestId, DownloadReason reason, int statusCode, int downloadProgress, DownloadItem downloadRequest) {
    }

    public void onFail(int downloadRequestId, DownloadReason reason, int statusCode, int downloadProgress, DownloadItem downloadRequest) {
        // Posting through a main-looper Handler puts the dialog on the UI thread whichever thread
        // reports the event; the reason is passed along for the message text.
        new Handler(Looper.getMainLooper()).post(new DownloadErrorRunnable(this, reason));
    }

    public void onComplete(int downloadRequestId, DownloadItem downloadRequest) {
        // A new Handler is created for each event; none is kept.
        new Handler(Looper.getMainLooper()).post(new DownloadSuccessRunnable(this));
    }

}
