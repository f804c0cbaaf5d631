/*
 * Shows an error dialog whose body is the name of the download failure reason's enum constant;
 * FileDownloadListener posts it to the main looper, so it runs on the UI thread.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

class DownloadErrorRunnable
    implements Runnable
{

    final FileDownloadListener listener;
    final DownloadReason reason;

    DownloadErrorRunnable(FileDownloadListener listener, DownloadReason reason) {
        this.listener = listener;
        this.reason = reason;
    }

    public void run() {
        App.showTitledMessage("خطأ تحميل الملف", reason.name(), SweetAlertDialog.ERROR_TYPE);
    }

}
