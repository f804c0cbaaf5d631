/*
 * Keeps the fragment's classRoomId in step with the class-room spinner by reading the id at the
 * selected position.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.AdapterView;

class EventSpinnerIdListener implements AdapterView.OnItemSelectedListener {
    final AddEventFragment fragment;

    EventSpinnerIdListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes fragment.classRooms directly, so the spinner's items must match that
        // list in order and count.
        fragment.classRoomId = fragment.classRooms.get(position).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
