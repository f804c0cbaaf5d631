/*
 * Forwards a click on a row's track-students view to openTrackStudents, which opens the student
 * list for the row's last bound track.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.view.View;

class TrackStudentsClickListener implements View.OnClickListener {
    private final TeacherTracksListRow_ row;

    TrackStudentsClickListener(TeacherTracksListRow_ wrapped) {
        row = wrapped;
    }

    @Override
    public void onClick(View view) {
        this.row.openTrackStudents();
    }
}
