package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.TextView;

class EndTimeClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    EndTimeClickListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onClick(View v) {
        // A new picker on every click, seeded with the time shown. The tag differs from the start
        // picker's.
        fragment.endTimePicker = new TimePickerFragment();
        fragment.endTimePicker.setTimeView((TextView) v);
        fragment.endTimePicker.setSelectedTime(((TextView) v).getText().toString());
        fragment.endTimePicker.show(fragment.getActivity().getSupportFragmentManager(), "timePicker2");
    }
}
