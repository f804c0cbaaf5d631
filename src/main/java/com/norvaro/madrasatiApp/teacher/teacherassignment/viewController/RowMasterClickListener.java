/*
 * Passes every click on to the held row's openAssignment, which opens the assignment screen and
 * adds the subject id when TeacherAssignmentActivity hosts the row.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class RowMasterClickListener implements  View.OnClickListener{
    final TeacherAssignmentListRow_ row;

    RowMasterClickListener(TeacherAssignmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openAssignment();
    }
}
