/*
 * Click handler that calls openTree on the row given at construction on any tap, ignoring which
 * view was clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class TreeClickListener implements View.OnClickListener {

    final TeacherSubjectsListRow_ row;

    TreeClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openTree();
    }

}
