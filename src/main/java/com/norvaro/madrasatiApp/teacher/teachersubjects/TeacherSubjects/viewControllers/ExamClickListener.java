/*
 * Forwards each click to openExams on the row passed to its constructor, without looking at the
 * clicked view.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class ExamClickListener implements View.OnClickListener {
    final TeacherSubjectsListRow_ row;

    ExamClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openExams();
    }

}
