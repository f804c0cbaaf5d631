/*
 * Click handler for the edit view; it forwards the tap to saveAfterCalendarPermission on
 * EditEventFragment.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

class EditEventClickListener implements View.OnClickListener {
    private final EditEventFragment editFragment;

    EditEventClickListener(EditEventFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public void onClick(View v) {
        editFragment.saveAfterCalendarPermission();
    }
}
