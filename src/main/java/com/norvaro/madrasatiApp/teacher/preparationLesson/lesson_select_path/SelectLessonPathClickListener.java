package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.view.View;

/**
 * Calls goBack on SelectLessonPathActivity_, not on SelectLessonPathActivity2_ like the
 * other listeners.
 */
class SelectLessonPathClickListener implements View.OnClickListener {

    final SelectLessonPathActivity_ activity;

    SelectLessonPathClickListener(SelectLessonPathActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
