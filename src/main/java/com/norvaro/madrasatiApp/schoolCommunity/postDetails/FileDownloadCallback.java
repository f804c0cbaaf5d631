/*
 * Receives the end of a download started by FileDownloadClickListener and first closes the
 * progress dialog it was given. On success it asks the user, in a new dialog, whether to open the
 * file. On failure it shows an error message. The prompt's confirm button goes to
 * SaveFileConfirmListener, which reaches the file name and activity through this object's
 * clickListener.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.norvaro.madrasatiApp.common.App;

// Offers to open the file once its download has finished
class FileDownloadCallback implements DownloadListener {
    final FileDownloadClickListener clickListener;
    final SweetAlertDialog dialog;

    FileDownloadCallback(FileDownloadClickListener clickListener, SweetAlertDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        dialog.dismiss();
        // The prompt is skipped when the activity is already closing, so no new dialog is built on
        // an activity that is going away.
        if (clickListener.activity.isFinishing()) {
            return;
        }
        new SweetAlertDialog(
                clickListener.activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("")
                .setConfirmText("نعم")
                .setCancelText("لا")
                .setCancelClickListener(new DismissDialogListener(this))
                .setContentText("تم التحميل بنجاح، هل تريد فتح الملف؟")
                .setConfirmClickListener(new SaveFileConfirmListener(this))
                .show();
    }

    @Override
    public void onError(ANError error) {
        // The progress dialog is also closed on failure, so it does not stay on screen after an
        // error.
        dialog.dismiss();
        App.showMessageWithType("حدث خطأ", SweetAlertDialog.ERROR_TYPE);
    }
}
