package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.view.View;

/**
 * Posted by showTutorial with a 3000 ms delay. It dismisses the tutorial tooltip anchored to the
 * given view.
 */
class ShowcaseRunnable implements Runnable {

    final TeacherHomeActivity activity;
    final View view;

    ShowcaseRunnable(TeacherHomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.tutorialSequence.findAndDismiss(view);
    }
}
