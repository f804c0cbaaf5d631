/*
 * Click listener that forwards each click to the held activity's cancel(), which in
 * SendMsgActivity finishes the screen.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    CancelClickListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancel();
    }
}
