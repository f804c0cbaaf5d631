/*
 * Click listener that keeps the row it was built with and, on each click, calls that row's
 * openPreview, whatever view was clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.view.View;

class TrackLessonContentsRowClickListener implements View.OnClickListener {
    final TrackLessonContentsListRow_ row;

    TrackLessonContentsRowClickListener(TrackLessonContentsListRow_ trackLessonContentsListRow_) {
        this.row = trackLessonContentsListRow_;
    }

    @Override
    public void onClick(View view) {
        this.row.openPreview();
    }
}
