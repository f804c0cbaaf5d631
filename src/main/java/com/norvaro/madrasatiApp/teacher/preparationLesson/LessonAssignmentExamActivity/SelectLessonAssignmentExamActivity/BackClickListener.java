/*
 * Forwards each click on the view it is set on to the stored activity's handleBack.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectLessonAssignmentExamActivitiesListActivity_ activity;

    BackClickListener(SelectLessonAssignmentExamActivitiesListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleBack();
    }
}
