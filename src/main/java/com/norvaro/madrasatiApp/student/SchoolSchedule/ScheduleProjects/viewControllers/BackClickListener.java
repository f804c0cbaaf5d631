/*
 * Sends a click on the back view to the list activity's goBack, which runs the activity's normal
 * back-press handling.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ScheduleProjectsListActivity_ activity;

    BackClickListener(ScheduleProjectsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
