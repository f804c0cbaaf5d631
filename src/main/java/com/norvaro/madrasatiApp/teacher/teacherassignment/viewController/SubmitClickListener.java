/*
 * Forwards every click on the view it is set on to submitSelection on the held activity, and keeps
 * no other state.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final StudentClassRoomListDialogActivity_ activity;


    SubmitClickListener(StudentClassRoomListDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSelection();

    }
}
