/*
 * Click handler that forwards every tap to showBooks on the row it was built with, ignoring which
 * view was clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class BooksClickListener implements View.OnClickListener {
    final TeacherSubjectsListRow_ row;

    BooksClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.showBooks();
    }

}
