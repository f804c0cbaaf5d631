/*
 * Handles the end of a file download started through a DownloadFileClickListener holder. On
 * success it closes the progress dialog and, if the holder view's context is still usable, shows a
 * yes/no prompt. The prompt's confirm opens the file through DownloadConfirmListener, and its
 * cancel closes the prompt through DismissDialogListener2. On error it closes the progress dialog
 * and shows a generic error message through App.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.norvaro.madrasatiApp.common.App;

class FileDownloadCallback2 implements DownloadListener {
    final DownloadFileClickListener holder;
    final SweetAlertDialog dialog;

    FileDownloadCallback2(DownloadFileClickListener holder, SweetAlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        // This is dismissed first so that the progress dialog closes even when the prompt below is
        // skipped.
        dialog.dismiss();
        // A finishing activity can't host a new dialog, so in that case the prompt is dropped.
        if (holder.view.getContext() == null) return;
        if (holder.view.getContext() instanceof AppCompatActivity && ((AppCompatActivity) holder.view.getContext()).isFinishing())
            return;
        SweetAlertDialog successDialog = new SweetAlertDialog(holder.view.getContext(), SweetAlertDialog.SUCCESS_TYPE);
        successDialog.setTitleText("")
                .setConfirmText("نعم")
                .setCancelText("لا")
                .setCancelClickListener(new DismissDialogListener2(this))
                .setContentText("تم التحميل بنجاح، هل تريد فتح الملف؟")
                .setConfirmClickListener(new DownloadConfirmListener(this))
                .show();
    }

    @Override
    public void onError(ANError error) {
        dialog.dismiss();
        App.showMessageWithType("حدث خطأ", SweetAlertDialog.ERROR_TYPE);
    }
}
