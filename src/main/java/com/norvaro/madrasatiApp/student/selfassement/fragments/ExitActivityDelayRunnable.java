/*
 * Runnable that, when run, triggers a back-press on the fragment's activity, and does nothing once
 * the fragment has no activity.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

class ExitActivityDelayRunnable implements Runnable {
    final QuestionsAnswerFragment fragment;

    ExitActivityDelayRunnable(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
