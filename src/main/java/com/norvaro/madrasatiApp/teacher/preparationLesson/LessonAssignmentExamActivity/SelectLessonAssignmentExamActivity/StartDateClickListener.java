package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

/**
 * Forwards each click on its view to the owner's showStartDatePicker, keeping the owner passed at
 * construction for its whole life.
 */
class StartDateClickListener implements View.OnClickListener {
    final pop_up_updates_assignment_exam_activity_ owner;

    StartDateClickListener(pop_up_updates_assignment_exam_activity_ owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        owner.showStartDatePicker();
    }
}
