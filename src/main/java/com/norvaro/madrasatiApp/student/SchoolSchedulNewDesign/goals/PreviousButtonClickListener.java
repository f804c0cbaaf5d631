/*
 * Click listener for the previous button that forwards each click to its goals fragment's
 * onPreviousClicked, which saves the tab's items and moves back.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals;

import android.view.View;

class PreviousButtonClickListener implements View.OnClickListener {

    final GoalsListFragment fragment;

    PreviousButtonClickListener(GoalsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.onPreviousClicked();
    }

}
