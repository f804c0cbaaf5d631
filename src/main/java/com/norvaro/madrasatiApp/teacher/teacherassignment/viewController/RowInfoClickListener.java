/*
 * Passes every click on to the held row's showInfo, which shows a loading dialog and asks for that
 * row's assignment details.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class RowInfoClickListener implements  View.OnClickListener{
    final TeacherAssignmentListRow_ row;

    RowInfoClickListener(TeacherAssignmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.showInfo();
    }
}
