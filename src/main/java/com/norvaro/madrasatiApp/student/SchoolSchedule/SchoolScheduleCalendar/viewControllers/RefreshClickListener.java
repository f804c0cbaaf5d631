/*
 * Click handler that passes each click to the fragment's refreshIfStale, which reloads unless the
 * last stored load was under five minutes ago.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

class RefreshClickListener implements android.view.View.OnClickListener {
    final SchoolScheduleCalendarFragment2 fragment;

    RefreshClickListener(SchoolScheduleCalendarFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.refreshIfStale();
    }
}
