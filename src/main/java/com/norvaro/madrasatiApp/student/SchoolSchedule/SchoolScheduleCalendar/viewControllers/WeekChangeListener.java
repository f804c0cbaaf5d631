/*
 * Week changes reported by the calendar to SchoolScheduleFragment are ignored, so swiping weeks
 * neither changes selectedDate nor sends a request.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import noman.weekcalendar.listener.OnWeekChangeListener;

import org.joda.time.DateTime;

class WeekChangeListener implements OnWeekChangeListener {
    final SchoolScheduleFragment fragment;

    WeekChangeListener(SchoolScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeekChange(DateTime dateTime, boolean hasData) {
    }
}
