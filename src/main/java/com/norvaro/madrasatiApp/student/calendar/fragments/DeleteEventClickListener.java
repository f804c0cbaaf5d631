/*
 * Click handler that passes a tap on the delete view straight to EditEventFragment.deleteEvent.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

class DeleteEventClickListener implements View.OnClickListener {
    private final EditEventFragment editFragment;

    DeleteEventClickListener(EditEventFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public void onClick(View v) {
        editFragment.deleteEvent();
    }
}
