/*
 * Click handler that, on any tap of the view it is set on, calls openAssignments on the row given
 * at construction.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class AssignmentClickListener implements View.OnClickListener {
    final TeacherSubjectsListRow_ row;

    AssignmentClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openAssignments();
    }

}
