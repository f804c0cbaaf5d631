/*
 * When the whole-group radio becomes checked, hides the target row and the names text and clears
 * all selections, so submit() posts empty id arrays with TargetGroup 1.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;
import android.widget.CompoundButton;

class WholeGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddTecherAssignmentActivity owner;

    WholeGroupCheckListener(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.targetSelectLayout.setVisibility(View.GONE);
            owner.selectedTargetsText.setVisibility(View.GONE);
            owner.selectedTargetsText.setText("");
            owner.selectedNames = "";
            owner.selectedClassroomIds = "";
            owner.selectedStudentIds = "";
        }
    }
}
