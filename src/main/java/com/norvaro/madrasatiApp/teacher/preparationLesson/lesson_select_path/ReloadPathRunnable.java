/*
 * Retry action for an empty or failed units response: calls loadScheduleUnits on the activity
 * reached through the callback's field.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

class ReloadPathRunnable implements Runnable {

    final LessonUnitsCallback callback;

    ReloadPathRunnable(LessonUnitsCallback lessonUnitsCallback) {
        this.callback = lessonUnitsCallback;
    }

    @Override
    public void run() {
        this.callback.activity.loadScheduleUnits();
    }
}
