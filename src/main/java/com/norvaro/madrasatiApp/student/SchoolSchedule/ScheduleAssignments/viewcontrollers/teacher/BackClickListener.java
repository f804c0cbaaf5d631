/*
 * Forwards clicks on the view it is attached to into goBack of the given generated
 * AssignmentActivity_, which runs that activity's back handling.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final AssignmentActivity_ activity;

    BackClickListener(AssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
