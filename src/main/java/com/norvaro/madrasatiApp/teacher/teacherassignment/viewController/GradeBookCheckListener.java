/*
 * Empty handler for the grade-book switch. submit() reads gradeBookSwitch.isChecked() directly, so
 * the state reaches the payload without it.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.widget.CompoundButton;

class GradeBookCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddTecherAssignmentActivity owner;

    GradeBookCheckListener(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
