/*
 * Forwards a click on a row's root view to that row's openPreview, which opens the preview of the
 * bound lesson.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.view.View;

class RootClickListener
    implements View.OnClickListener
{
    final TrackLessonListRow_ row;

    RootClickListener(TrackLessonListRow_ trackLessonListRow) {
        row = trackLessonListRow;
    }

    @Override
    public void onClick(View view) {
        row.openPreview();
    }
}
