package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

/**
 * The save button of the event form: checks the fields and sends the event.
 */
class AddEventClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    AddEventClickListener(AddEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submitEvent();
    }
}
