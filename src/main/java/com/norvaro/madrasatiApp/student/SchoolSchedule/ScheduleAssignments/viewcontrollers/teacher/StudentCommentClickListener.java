/*
 * Forwards every click to the owning row_students_'s showFeedback, ignoring which view was
 * clicked; row_students_ attaches it to its comment icon.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class StudentCommentClickListener implements View.OnClickListener {
    final row_students_ owner;

    StudentCommentClickListener(row_students_ owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.showFeedback();
    }
}
