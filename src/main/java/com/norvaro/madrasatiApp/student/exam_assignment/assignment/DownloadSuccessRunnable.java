/*
 * Shows a fixed success dialog once a download completes; FileDownloadListener posts it to the
 * main looper, so the dialog is built on the UI thread.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;

class DownloadSuccessRunnable
    implements Runnable
{

    final FileDownloadListener listener;

    DownloadSuccessRunnable(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void run() {
        App.showTitledMessage("تحميل الملف", "تم تحميل الملف بنجاح", SweetAlertDialog.SUCCESS_TYPE);
    }

}
