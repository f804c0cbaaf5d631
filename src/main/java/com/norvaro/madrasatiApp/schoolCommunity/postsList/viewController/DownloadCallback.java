/*
 * Completion listener for a file download that FileDownloadListener starts, and either outcome
 * first dismisses the progress dialog. On success it shows a confirm/cancel dialog asking whether
 * to open the file. That dialog's buttons get CancelClickListener and DownloadConfirmListener,
 * which reach the file and context back through this callback's listener field. On error it shows
 * an error message instead.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.norvaro.madrasatiApp.common.App;

class DownloadCallback implements DownloadListener {
    final FileDownloadListener listener;
    final SweetAlertDialog dialog;

    DownloadCallback(FileDownloadListener listener, SweetAlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        dialog.dismiss();

        // The question dialog needs a usable context, so with no context or with an activity that
        // is already finishing, nothing more is shown.
        if (listener.postItem.getContext() == null)
            return;
        if (listener.postItem.getContext() instanceof AppCompatActivity
                && ((AppCompatActivity) listener.postItem.getContext())
                .isFinishing())
            return;

        new SweetAlertDialog(listener.postItem.getContext(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("")
                .setConfirmText("نعم")
                .setCancelText("لا")
                .setCancelClickListener(new CancelClickListener(this))
                .setContentText("تم التحميل بنجاح، هل تريد فتح الملف؟")
                .setConfirmClickListener(new DownloadConfirmListener(this))
                .show();
    }

    @Override
    public void onError(ANError anError) {
        // The progress dialog is dismissed on failure too, so it never stays on screen after the
        // download ends.
        dialog.dismiss();
        App.showMessageWithType("حدث خطأ", SweetAlertDialog.ERROR_TYPE);
    }
}
