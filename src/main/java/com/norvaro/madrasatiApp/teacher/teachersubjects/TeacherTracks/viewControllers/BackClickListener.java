/*
 * Forwards a click on the tracks screen's back view to TeacherTracksActivity_.goBack, which runs
 * the activity's back handling.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final TeacherTracksActivity_ activity;

    BackClickListener(TeacherTracksActivity_ wrapped) {
        activity = wrapped;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
