/*
 * Closes the SweetAlert dialog it is clicked on, with animation; FileDownloadCallback2 sets it as
 * the cancel action of its open-the-file prompt.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissDialogListener2 implements SweetAlertDialog.OnSweetClickListener {
    final FileDownloadCallback2 callback;

    DismissDialogListener2(FileDownloadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
