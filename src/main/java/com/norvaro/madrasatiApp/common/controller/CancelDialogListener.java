/*
 * Dialog button listener that cancels the dialog, which also fires any OnCancelListener attached
 * to it, whichever button was pressed.
 */
package com.norvaro.madrasatiApp.common.controller;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DialogHost listener;

    CancelDialogListener(DialogHost host) {
        this.listener = host;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
