/*
 * Retry action for a units request that threw: reaches the activity through the callback and calls
 * loadScheduleUnits again.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

class ReloadUnitsRunnable implements Runnable {

    final LessonUnitsCallback callback;

    ReloadUnitsRunnable(LessonUnitsCallback lessonUnitsCallback) {
        this.callback = lessonUnitsCallback;
    }

    @Override
    public void run() {
        this.callback.activity.loadScheduleUnits();
    }
}
