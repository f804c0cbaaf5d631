/*
 * When the classroom radio becomes checked, shows the target row labelled for classrooms and
 * clears the shown names and both id strings, so submit() demands a fresh classroom pick.
 * Unchecking does nothing here.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;
import android.widget.CompoundButton;

class ClassroomTargetCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddTecherAssignmentActivity owner;

    ClassroomTargetCheckListener(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.targetSelectLayout.setVisibility(View.VISIBLE);
            owner.targetLabel.setText("الفصول المستهدفة");
            owner.selectedTargetsText.setVisibility(View.VISIBLE);
            owner.selectedTargetsText.setText("");
            owner.selectedNames = "";
            owner.selectedClassroomIds = "";
            owner.selectedStudentIds = "";
        }
    }
}
