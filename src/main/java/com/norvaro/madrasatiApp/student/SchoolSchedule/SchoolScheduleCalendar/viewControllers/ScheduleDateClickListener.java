/*
 * Date taps for SchoolScheduleFragment2 set selectedDate and store -1 under the fragment's cache
 * key before calling updateHeader(true), so that update sees both the new date and the stored
 * value.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

class ScheduleDateClickListener implements OnDateClickListener {
    final SchoolScheduleFragment2 fragment;

    ScheduleDateClickListener(SchoolScheduleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateClick(DateTime dateTime) {
        fragment.selectedDate = dateTime;
        fragment.prefs.setLongByKey(-1L, fragment.cacheKey);
        fragment.updateHeader(true);
    }
}
