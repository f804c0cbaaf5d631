/*
 * Click handler that forwards a tap on the back view to the list screen's goBack, which calls
 * onBackPressed.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.view.View;

class ListBackClickListener
    implements View.OnClickListener {


    final ScheduleActivitysListActivity_ activity;

    ListBackClickListener(ScheduleActivitysListActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
