/*
 * Runnable whose run sends a back-press to the fragment's activity, skipping the call when
 * getActivity() returns null.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

class ExitActivityRunnable implements Runnable {
    final QuestionsAnswerFragment fragment;

    ExitActivityRunnable(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
