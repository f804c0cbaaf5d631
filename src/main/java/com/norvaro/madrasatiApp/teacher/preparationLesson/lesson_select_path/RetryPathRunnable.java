/*
 * Retry action for a lesson-plan request that threw an error: calls saveLessonPlan on the activity
 * reached through the callback.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

class RetryPathRunnable implements Runnable {

    final LessonDetailsCallback callback;

    RetryPathRunnable(LessonDetailsCallback lessonDetailsCallback) {
        this.callback = lessonDetailsCallback;
    }

    @Override
    public void run() {
        this.callback.activity.saveLessonPlan();
    }
}
