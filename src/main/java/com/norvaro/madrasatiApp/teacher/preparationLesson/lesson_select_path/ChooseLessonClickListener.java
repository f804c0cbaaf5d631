/*
 * Click handler that forwards any click, whatever the view, to onChooseLessonClicked on the
 * activity passed to its constructor.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.view.View;

class ChooseLessonClickListener implements View.OnClickListener {

    final SelectLessonPathActivity2_ activity;

    ChooseLessonClickListener(SelectLessonPathActivity2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onChooseLessonClicked();
    }
}
