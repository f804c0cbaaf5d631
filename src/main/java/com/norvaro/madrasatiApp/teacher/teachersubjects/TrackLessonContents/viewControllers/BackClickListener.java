/*
 * Routes a click on the back icon to the activity's goBack, which runs the same logic as the
 * system back button.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final TrackLessonContentsActivity_ activity;
    BackClickListener(TrackLessonContentsActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
