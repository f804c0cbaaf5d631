/*
 * Click listener that forwards each click on its view to showEndDatePicker() on the
 * pop_up_add_assignment_exam_activity_ owner supplied at construction.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

class EndDateClickListener2 implements View.OnClickListener {
    final pop_up_add_assignment_exam_activity_ owner;

    EndDateClickListener2(pop_up_add_assignment_exam_activity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showEndDatePicker();
    }
}
