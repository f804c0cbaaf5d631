package com.norvaro.madrasatiApp.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel listener of showConfirmDialog: closes the dialog and does nothing else.
 */
class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
