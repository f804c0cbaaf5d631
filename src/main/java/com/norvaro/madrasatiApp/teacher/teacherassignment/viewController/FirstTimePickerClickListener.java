package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.student.calendar.fragments.TimePickerFragment;

/**
 * Each click builds a fresh picker in calendarFragmentA, preset to the time shown. The clicked
 * view must be a TextView or the cast throws.
 */
class FirstTimePickerClickListener implements  View.OnClickListener{
    final AddTecherAssignmentActivity activity;

    FirstTimePickerClickListener(AddTecherAssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendarFragmentA = new TimePickerFragment();
        activity.calendarFragmentA.setTimeView((TextView) view);
        activity.calendarFragmentA.setSelectedTime(((TextView) view).getText().toString());
        activity.calendarFragmentA.show(activity.getSupportFragmentManager(), "timePicker1");
    }

}
