/*
 * Dismisses the tooltip anchored on the given view from the activity's tooltip queue.
 * showIntroTutorial posts it to run 3000 ms after showing the tooltip.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.view.View;

class ShowcaseRunnable implements Runnable {

    final HomeSupervisorActivity activity;
    final View anchorView;

    ShowcaseRunnable(HomeSupervisorActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        activity.showcaseQueue.findAndDismiss(anchorView);
    }
}
