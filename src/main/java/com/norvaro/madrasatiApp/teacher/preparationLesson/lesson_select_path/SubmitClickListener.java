/*
 * Click handler that forwards any click, whatever the view, to onSubmitClicked on the activity
 * passed to its constructor.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final SelectLessonPathActivity2_ activity;

    SubmitClickListener(SelectLessonPathActivity2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClicked();
    }
}
