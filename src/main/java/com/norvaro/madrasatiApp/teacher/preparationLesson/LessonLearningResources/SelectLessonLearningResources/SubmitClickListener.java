/*
 * Sends a tap on the add button to submitSelection, which returns the chosen resources to the
 * caller and closes the screen.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final SelectLessonLearningResourcesListActivity_ activity;

    SubmitClickListener(SelectLessonLearningResourcesListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitSelection();
    }
}
