package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.student.calendar.fragments.TimePickerFragment;

/**
 * Each click builds a fresh picker in calendarFragmentB, preset to the time shown. The clicked
 * view must be a TextView; the "timePicker2" tag keeps it apart from "timePicker1".
 */
class SecondTimePickerClickListener implements  View.OnClickListener{
    final AddTecherAssignmentActivity activity;

    SecondTimePickerClickListener(AddTecherAssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendarFragmentB=new TimePickerFragment();
        activity.calendarFragmentB.setTimeView((TextView) view);
        activity.calendarFragmentB.setSelectedTime(((TextView) view).getText().toString());
        activity.calendarFragmentB.show(activity.getSupportFragmentManager(),"timePicker2");

    }
}
