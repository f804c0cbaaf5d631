/*
 * Opens the lesson details for the row it was created with when that row's root view is tapped.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.view.View;

class RootClickListener implements View.OnClickListener {
    final LessonListRow_ row;

    RootClickListener(LessonListRow_ row) {
        super();
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.openLessonDetails();
    }
}
