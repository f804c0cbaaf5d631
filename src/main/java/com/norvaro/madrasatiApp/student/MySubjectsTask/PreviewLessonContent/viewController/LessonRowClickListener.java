/*
 * Forwards a click on a lesson row to that row's openLesson, so the row decides what the click
 * opens and where.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.view.View;

class LessonRowClickListener implements View.OnClickListener {
    final PreviewLessonListRow_ row;

    LessonRowClickListener(PreviewLessonListRow_ previewLessonListRow_) {
        this.row = previewLessonListRow_;
    }

    @Override
    public void onClick(View v) {
        this.row.openLesson();
    }
}
