/*
 * Opens the teacher home screen with FLAG_ACTIVITY_CLEAR_TOP, then finishes the activity held by
 * the owning SaveLessonPlanCallback.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.content.Intent;

import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

import org.androidannotations.api.builder.IntentBuilder;

class NavigateHomeRunnable implements Runnable {
    final SaveLessonPlanCallback owner;

    NavigateHomeRunnable(SaveLessonPlanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        IntentBuilder intentBuilder = HomeTeacherActivity_.createIntentBuilder(owner.activity);
        intentBuilder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((HomeTeacherActivity_.IntentBuilder) intentBuilder).start();
        // Finished explicitly after the start call, so the lesson screen closes whether or not the
        // flag removed it.
        owner.activity.finish();
    }
}
