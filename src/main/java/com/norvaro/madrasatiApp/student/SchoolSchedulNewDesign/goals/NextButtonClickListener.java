/*
 * Click listener for the next button that forwards each click to its goals fragment's
 * onNextClicked, which saves the tab's items and advances.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals;

import android.view.View;

class NextButtonClickListener implements View.OnClickListener {

    final GoalsListFragment fragment;

    NextButtonClickListener(GoalsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.onNextClicked();
    }

}
