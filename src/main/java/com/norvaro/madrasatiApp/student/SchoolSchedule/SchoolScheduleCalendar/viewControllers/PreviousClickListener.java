package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

/**
 * Forwards a click to the fragment's previousWeek; the listener keeps a reference to the
 * fragment while it is attached.
 */
class PreviousClickListener implements View.OnClickListener {
    final SchoolScheduleCalendarFragment fragment;

    PreviousClickListener(SchoolScheduleCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.previousWeek();
    }
}
