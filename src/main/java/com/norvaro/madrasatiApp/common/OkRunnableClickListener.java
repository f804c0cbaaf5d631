/*
 * OK-button listener for showConfirmAlert; it starts the dismiss animation, then runs the stored
 * Runnable, which must be non-null.
 */
package com.norvaro.madrasatiApp.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OkRunnableClickListener implements SweetAlertDialog.OnSweetClickListener {
    final Runnable runnable;

    OkRunnableClickListener(Runnable r) {
        runnable = r;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        runnable.run();
    }
}
