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
        fragment.spareHolderB = new TimePickerFragment();
        fragment.spareHolderB.setTimeView((TextView) v);
        fragment.spareHolderB.setSelectedTime(((TextView) v).getText().toString());
        fragment.spareHolderB.show(fragment.getActivity().getSupportFragmentManager(), "timePicker2");
    }
}
