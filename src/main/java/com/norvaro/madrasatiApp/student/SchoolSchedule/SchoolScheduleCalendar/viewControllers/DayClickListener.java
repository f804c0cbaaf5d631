package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

/**
 * Returns the fragment to today on click; the listener keeps a reference to the fragment while
 * it is attached.
 */
class DayClickListener implements View.OnClickListener {
    final SchoolScheduleCalendarFragment fragment;

    DayClickListener(SchoolScheduleCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetToToday();
    }
}
