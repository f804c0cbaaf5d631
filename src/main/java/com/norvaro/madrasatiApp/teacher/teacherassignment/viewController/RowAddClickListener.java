/*
 * Passes every click on to the held row's openAddAssignment, which starts the add screen with that
 * row's assignment.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class RowAddClickListener implements  View.OnClickListener{
    final TeacherAssignmentListRow_ row;

    RowAddClickListener(TeacherAssignmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openAddAssignment();
    }
}
