package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

/**
 * Passes the click to showToggleConfirm, which asks before toggling.
 */
class ToggleClickListener implements View.OnClickListener {

    final TeacherExamListRow_ row;

    ToggleClickListener(TeacherExamListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.showToggleConfirm();
    }
}
