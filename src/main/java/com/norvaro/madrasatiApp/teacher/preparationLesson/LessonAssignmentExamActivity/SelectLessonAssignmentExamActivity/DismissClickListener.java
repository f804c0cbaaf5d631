/*
 * Forwards each click on its view to the owner's dismissDialog, keeping the owner passed at
 * construction for its whole life.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final pop_up_updates_assignment_exam_activity_ owner;

    DismissClickListener(pop_up_updates_assignment_exam_activity_ owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        owner.dismissDialog();
    }
}
