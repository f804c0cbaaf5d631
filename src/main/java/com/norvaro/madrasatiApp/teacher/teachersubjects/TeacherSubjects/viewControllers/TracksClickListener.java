/*
 * Forwards each click to openTracks on the row passed to its constructor; the clicked view itself
 * is not used.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class TracksClickListener implements View.OnClickListener {
    final TeacherSubjectsListRow_ row;

    TracksClickListener(TeacherSubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openTracks();
    }

}
