/*
 * Click handler that calls showTeacherGuides on the row given at construction whenever its view is
 * tapped, whatever that view is.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final TeacherSubjectsListRow_ row;

    GuideClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.showTeacherGuides();
    }

}
