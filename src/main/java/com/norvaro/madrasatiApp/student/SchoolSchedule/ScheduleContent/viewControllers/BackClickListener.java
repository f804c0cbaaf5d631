/*
 * Sends a tap on the screen's back icon to the activity's goBack, which runs the normal back
 * action.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ScheduleContentListActivity_ activity;

    BackClickListener(ScheduleContentListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
