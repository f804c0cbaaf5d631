/*
 * Click listener that forwards each click to collapseSelection(), which lets the selected-users
 * box wrap its content and hides the collapse icon.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class CollapseListener implements View.OnClickListener {
    final SendMsgActivity_ activity;

    CollapseListener(SendMsgActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseSelection();
    }
}
