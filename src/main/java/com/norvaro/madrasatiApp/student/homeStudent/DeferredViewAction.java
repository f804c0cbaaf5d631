package com.norvaro.madrasatiApp.student.homeStudent;

import android.view.View;

/**
 * Takes away the tooltip shown at the given view when the posted action runs.
 */
class DeferredViewAction implements Runnable {
    final HomeStudentActivity activity;
    final View view;

    DeferredViewAction(HomeStudentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.tooltipManager.findAndDismiss(view);
    }
}
