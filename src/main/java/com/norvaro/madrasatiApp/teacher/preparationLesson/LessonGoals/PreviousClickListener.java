/*
 * Forwards a click on the previous button to the fragment's previousBtn, which saves this tab's
 * items and moves back one tab.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final LessonGoalsListFragment fragment;

    PreviousClickListener(LessonGoalsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.previousBtn();
    }
}
