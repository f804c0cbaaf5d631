/*
 * Forwards a click on the next button to the fragment's nextBtn, which saves this tab's items and
 * moves forward.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final LessonGoalsListFragment fragment;

    NextClickListener(LessonGoalsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nextBtn();
    }
}
