/*
 * Cancel button of the download-complete dialog. It dismisses that dialog with animation, and the
 * downloaded file is not opened.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
    final DownloadCallback callback;

    CancelClickListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
