/*
 * Click handler that forwards any click, whatever the view, to showLessonPopup on the activity
 * passed to its constructor.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.view.View;

class LessonPopupClickListener implements View.OnClickListener {

    final SelectLessonPathActivity2_ activity;

    LessonPopupClickListener(SelectLessonPathActivity2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLessonPopup();
    }
}
