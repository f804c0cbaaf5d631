/*
 * Retry action for a lesson-plan response with no lecture: calls saveLessonPlan on the activity
 * held by the callback.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

class RetryLessonRunnable implements Runnable {

    final LessonDetailsCallback callback;

    RetryLessonRunnable(LessonDetailsCallback lessonDetailsCallback) {
        this.callback = lessonDetailsCallback;
    }

    @Override
    public void run() {
        this.callback.activity.saveLessonPlan();
    }
}
