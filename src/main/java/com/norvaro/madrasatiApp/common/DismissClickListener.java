/*
 * Confirm-button listener for showAlert that only dismisses the dialog with its animation.
 */
package com.norvaro.madrasatiApp.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
