/*
 * Forwards a tap on the back view to the activity's handleBackPressed, so it takes the same path
 * as the system back button.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectLessonLearningResourcesListActivity_ activity;

    BackClickListener(SelectLessonLearningResourcesListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBackPressed();
    }
}
