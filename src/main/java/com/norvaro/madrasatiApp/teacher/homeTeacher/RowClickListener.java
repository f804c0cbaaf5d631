/*
 * Click listener that forwards a click on a row view to that row's openCourseDetails method.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final TeacherSubjectsListRowNew_ row;

    RowClickListener(TeacherSubjectsListRowNew_ teacherSubjectsListRowNew_) {
        row = teacherSubjectsListRowNew_;
    }

    @Override
    public void onClick(View view) {
        row.openCourseDetails();
    }
}
