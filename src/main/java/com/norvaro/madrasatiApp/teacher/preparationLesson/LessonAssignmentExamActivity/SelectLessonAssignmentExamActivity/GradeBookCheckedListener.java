/*
 * Check-change listener that AddAssignmentExamPopUp.setup attaches to the grade-book checkbox; it
 * keeps that pop-up as its owner and receives each new checked state.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.widget.CompoundButton;

class GradeBookCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AddAssignmentExamPopUp owner;

    GradeBookCheckedListener(AddAssignmentExamPopUp owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
