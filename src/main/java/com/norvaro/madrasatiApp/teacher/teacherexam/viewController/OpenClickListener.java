/*
 * Forwards any click on the attached view to the row's openExam method.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

class OpenClickListener implements View.OnClickListener {

    final TeacherExamListRow_ row;

    OpenClickListener(TeacherExamListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
            row.openExam();
    }
}
