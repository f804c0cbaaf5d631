/*
 * Click listener that triggers btnSend(), which validates the form and posts the message to the
 * server.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    SendClickListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.btnSend();
    }
}
