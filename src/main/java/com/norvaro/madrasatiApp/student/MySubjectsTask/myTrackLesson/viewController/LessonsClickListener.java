/*
 * Forwards a click on a row's lessons area to that row's openRelatedLessons, which starts the
 * related-lessons screen for the bound lesson.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.view.View;

class LessonsClickListener
    implements View.OnClickListener
{
    final TrackLessonListRow_ row;

    LessonsClickListener(TrackLessonListRow_ trackLessonListRow) {
        row = trackLessonListRow;
    }

    @Override
    public void onClick(View view) {
        row.openRelatedLessons();
    }
}
