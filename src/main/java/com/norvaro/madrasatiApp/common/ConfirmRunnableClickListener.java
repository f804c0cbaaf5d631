/*
 * Confirm-button listener for showAlertWithAction; it starts the dismiss animation, then runs the
 * stored Runnable, which must be non-null.
 */
package com.norvaro.madrasatiApp.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ConfirmRunnableClickListener implements SweetAlertDialog.OnSweetClickListener {
    final Runnable runnable;

    ConfirmRunnableClickListener(Runnable r) {
        runnable = r;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        runnable.run();
    }
}
