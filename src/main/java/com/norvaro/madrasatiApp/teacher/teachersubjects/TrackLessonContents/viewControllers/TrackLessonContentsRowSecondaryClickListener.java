/*
 * Click listener that holds one row and calls its openRelatedLessons on every click; the clicked
 * view is ignored, so any view it is attached to acts the same.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.view.View;

class TrackLessonContentsRowSecondaryClickListener implements View.OnClickListener {
    final TrackLessonContentsListRow_ row;

    TrackLessonContentsRowSecondaryClickListener(TrackLessonContentsListRow_ trackLessonContentsListRow_) {
        this.row = trackLessonContentsListRow_;
    }

    @Override
    public void onClick(View view) {
        this.row.openRelatedLessons();
    }
}
