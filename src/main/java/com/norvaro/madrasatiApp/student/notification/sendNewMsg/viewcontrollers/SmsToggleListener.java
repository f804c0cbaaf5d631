/*
 * Click listener that flips the SMS send option through toggleSms(), which restyles both option
 * buttons to match.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class SmsToggleListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    SmsToggleListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSms();
    }
}
