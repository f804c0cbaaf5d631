/*
 * Forwards a click on a track row's root view to that row's openLessonContents, which opens the
 * track's lesson contents.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.view.View;

class RowRootClickListener implements View.OnClickListener {
    private final TeacherTracksListRow_ row;

    RowRootClickListener(TeacherTracksListRow_ wrapped) {
        row = wrapped;
    }

    @Override
    public void onClick(View view) {
        this.row.openLessonContents();
    }
}
