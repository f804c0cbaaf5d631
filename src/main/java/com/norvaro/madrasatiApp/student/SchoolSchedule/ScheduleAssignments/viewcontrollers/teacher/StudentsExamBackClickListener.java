/*
 * Forwards clicks on the view it is attached to into goBack of the given generated
 * StudentsExamAssignmentActivity_, which finishes that screen.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class StudentsExamBackClickListener implements View.OnClickListener {
    private final StudentsExamAssignmentActivity_ activity;

    StudentsExamBackClickListener(StudentsExamAssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
