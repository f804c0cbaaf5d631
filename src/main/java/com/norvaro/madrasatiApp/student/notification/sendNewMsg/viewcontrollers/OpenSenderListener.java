/*
 * Click listener that opens the recipient picker, passing the school id and the current selection
 * and asking for a result.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class OpenSenderListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    OpenSenderListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSenderPicker();
    }
}
