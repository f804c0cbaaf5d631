/*
 * Check-change listener for a compound button, tied to the AssignmentExamUpdatePopUp passed in,
 * which it keeps as its fixed owner.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.widget.CompoundButton;

class AssignmentGradeBookListener implements CompoundButton.OnCheckedChangeListener {
    final AssignmentExamUpdatePopUp owner;

    AssignmentGradeBookListener(AssignmentExamUpdatePopUp owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
