package com.norvaro.madrasatiApp.student.enrichments.fragments;

/**
 * Closes the given player activity when run; the action of the missing-link message.
 */
class PlayerRunnable implements Runnable {
    final MyPlayerActivity activity;

    PlayerRunnable(MyPlayerActivity myPlayerActivity) {
        activity = myPlayerActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
