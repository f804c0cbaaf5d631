/*
 * Passes every click on to the held row's confirmToggle, which opens a yes/no dialog naming the
 * pending action.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class RowToggleClickListener implements  View.OnClickListener{
    final TeacherAssignmentListRow_ row;

    RowToggleClickListener(TeacherAssignmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.confirmToggle();
    }
}
