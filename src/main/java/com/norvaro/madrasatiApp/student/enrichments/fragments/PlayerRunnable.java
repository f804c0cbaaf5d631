package com.norvaro.madrasatiApp.student.enrichments.fragments;

/**
 * Calls proceedWithData on the given player activity when run, for posting to a handler.
 */
class PlayerRunnable implements Runnable {
    final MyPlayerActivity activity;

    PlayerRunnable(MyPlayerActivity myPlayerActivity) {
        activity = myPlayerActivity;
    }

    @Override
    public void run() {
        activity.proceedWithData();
    }
}
