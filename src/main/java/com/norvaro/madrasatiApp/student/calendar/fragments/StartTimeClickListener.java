package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.TextView;

class StartTimeClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    StartTimeClickListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onClick(View v) {
        // A new picker on every click, seeded with the time shown. The clicked view must be a
        // TextView or the cast fails.
        fragment.startTimePicker = new TimePickerFragment();
        fragment.startTimePicker.setTimeView((TextView) v);
        fragment.startTimePicker.setSelectedTime(((TextView) v).getText().toString());
        fragment.startTimePicker.show(fragment.getActivity().getSupportFragmentManager(), "timePicker1");
    }
}
