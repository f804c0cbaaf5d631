package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

/**
 * Runnable that calls populateLesson on the given activity when run.
 */
class RefreshRunnable implements Runnable {
    final LessonItemsTabsActivity activity;

    RefreshRunnable(LessonItemsTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.populateLesson();
    }
}
