/*
 * Forwards any click on the attached view to the row's postExamEvent method.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

class EventClickListener implements View.OnClickListener {

    final TeacherExamListRow_ row;

    EventClickListener(TeacherExamListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.postExamEvent();
    }
}
