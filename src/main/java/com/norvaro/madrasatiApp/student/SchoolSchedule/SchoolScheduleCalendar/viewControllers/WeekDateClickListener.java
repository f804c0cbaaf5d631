/*
 * A tapped calendar date becomes SchoolScheduleFragment's selectedDate before updateHeader runs,
 * since updateHeader reads it to relabel the header and refetch the schedule.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

class WeekDateClickListener implements OnDateClickListener {
    final SchoolScheduleFragment fragment;

    WeekDateClickListener(SchoolScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateClick(DateTime dateTime) {
        fragment.selectedDate = dateTime;
        fragment.updateHeader();
    }
}
