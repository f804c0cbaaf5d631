/*
 * Forwards every click to the owning row_students_'s openSubmission, ignoring which view was
 * clicked; row_students_ attaches it to its open_answer view.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class StudentAnswerClickListener implements View.OnClickListener {
    final row_students_ owner;

    StudentAnswerClickListener(row_students_ owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.openSubmission();
    }
}
