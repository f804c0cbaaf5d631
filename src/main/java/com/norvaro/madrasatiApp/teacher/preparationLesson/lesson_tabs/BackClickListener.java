package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.view.View;

/**
 * Forwards clicks on the back view to the activity's onBackNavigation.
 */
class BackClickListener implements View.OnClickListener {
    final LessonItemsTabsActivity_ activity;

    BackClickListener(LessonItemsTabsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackNavigation();
    }
}
