/*
 * Click listener that holds the activity and routes every click to its onBackClicked, which
 * behaves the same as a system back press.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.view.View;

class TrackStudentsBackClickListener implements View.OnClickListener {
    final TrackStudentsActivity_ activity;

    TrackStudentsBackClickListener(TrackStudentsActivity_ trackStudentsActivity_) {
        this.activity = trackStudentsActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked();
    }
}
