/*
 * Stores the chosen event type in the fragment and shows the class-room section only for the
 * GeneralClassroom type.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.login.MyInfoModel;

class EventTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddEventFragment fragment;

    EventTypeSelectedListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.eventType = fragment.eventTypes.get(position).getValue();
        // GeneralClassroom shows the class-room section and reloads class rooms each time it is
        // chosen. Any other type hides the section and resets classRoomId to -1, so no earlier
        // class room remains.
        if (fragment.eventType == MyInfoModel.EventType.GeneralClassroom.getValue()) {
            fragment.class_room_layout.setVisibility(View.VISIBLE);
            fragment.loadClassRooms();
        } else {
            fragment.class_room_layout.setVisibility(View.GONE);
            fragment.classRoomId = -1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
