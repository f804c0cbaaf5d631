/*
 * Forwards clicks on the view it is attached to into goBack of the given generated ExamActivity_,
 * so they follow that activity's back handling.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class ExamBackClickListener implements View.OnClickListener {
    private final ExamActivity_ activity;

    ExamBackClickListener(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
