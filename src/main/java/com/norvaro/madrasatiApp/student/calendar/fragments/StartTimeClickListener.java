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
        fragment.spareHolderA = new TimePickerFragment();
        fragment.spareHolderA.setTimeView((TextView) v);
        fragment.spareHolderA.setSelectedTime(((TextView) v).getText().toString());
        fragment.spareHolderA.show(fragment.getActivity().getSupportFragmentManager(), "timePicker1");
    }
}
