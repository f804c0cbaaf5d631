/*
 * Runnable whose run body is empty, so running it does nothing; the stored activity is never read.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

class NoOpRunnable implements Runnable {
    final LessonItemsTabsActivity activity;

    NoOpRunnable(LessonItemsTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
