/*
 * Click handler that passes each click to the fragment's refresh, which reloads the calendar and
 * schedule without any staleness check.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

class ResendClickListener implements android.view.View.OnClickListener {
    final SchoolScheduleCalendarFragment2 fragment;

    ResendClickListener(SchoolScheduleCalendarFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.refresh();
    }
}
