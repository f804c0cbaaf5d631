/*
 * Forwards every click to the owning row_exam_assignment_'s openFeedbackOrStudents, ignoring which
 * view was clicked; row_exam_assignment_ attaches it to its footer container.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class ExamFooterClickListener implements View.OnClickListener {
    final row_exam_assignment_ owner;

    ExamFooterClickListener(row_exam_assignment_ owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.openFeedbackOrStudents();
    }
}
