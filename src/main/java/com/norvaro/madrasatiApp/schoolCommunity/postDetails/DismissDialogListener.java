/*
 * Closes a SweetAlert dialog with its animation when its button is tapped; FileDownloadCallback
 * attaches it to the cancel button of its open-file prompt.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final FileDownloadCallback parent;

    DismissDialogListener(FileDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
