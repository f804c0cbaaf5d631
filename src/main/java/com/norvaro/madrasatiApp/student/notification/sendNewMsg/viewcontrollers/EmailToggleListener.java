/*
 * Click listener that flips the email send option through toggleEmail(), which also restyles both
 * option buttons to match.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class EmailToggleListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    EmailToggleListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEmail();
    }
}
