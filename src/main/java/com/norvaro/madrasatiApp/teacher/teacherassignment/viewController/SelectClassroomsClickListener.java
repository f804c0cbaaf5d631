/*
 * Forwards clicks to openClassroomPicker() on the held AddTecherAssignmentActivity_, starting the
 * target picker for a result.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class SelectClassroomsClickListener implements View.OnClickListener {
    final AddTecherAssignmentActivity_ owner;

    SelectClassroomsClickListener(AddTecherAssignmentActivity_ activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.openClassroomPicker();
    }
}
