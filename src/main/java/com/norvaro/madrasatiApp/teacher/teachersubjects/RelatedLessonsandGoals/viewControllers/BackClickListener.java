/*
 * Forwards a tap on the back view to the activity's onBackClick, which takes the same path as the
 * system back button.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RelatedLessonsAndGoalsActivity_ activity;

    BackClickListener(RelatedLessonsAndGoalsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
