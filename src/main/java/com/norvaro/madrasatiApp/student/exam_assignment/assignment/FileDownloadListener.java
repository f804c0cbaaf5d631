package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.os.Handler;
import android.os.Looper;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

class FileDownloadListener
    implements f.a.a.b.b_2
{

    final AssignmentActivity activity;

    FileDownloadListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void a(int downloadRequestId, int statusCode, int downloadProgress, float downloadSpeed, f.a.a.c.a_2 downloadRequest) {
    }

    public void a(int downloadRequestId, int statusCode, int downloadProgress, f.a.a.c.a_2 downloadRequest) {
    }

    public void a(int downloadRequestId, int statusCode, f.a.a.c.a_2 downloadRequest) {
    }

    public void a(int downloadRequestId, DownloadReason reason, int statusCode, int downloadProgress, f.a.a.c.a_2 downloadRequest) {
    }

    public void b(int downloadRequestId, DownloadReason reason, int statusCode, int downloadProgress, f.a.a.c.a_2 downloadRequest) {
        new Handler(Looper.getMainLooper()).post(new DownloadErrorRunnable(this, reason));
    }

    public void a(int downloadRequestId, f.a.a.c.a_2 downloadRequest) {
        new Handler(Looper.getMainLooper()).post(new DownloadSuccessRunnable(this));
    }

}
