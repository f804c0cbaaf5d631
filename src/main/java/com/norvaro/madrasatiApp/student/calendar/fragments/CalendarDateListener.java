package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.Date;

/**
 * Reacts only to a tapped Date, which becomes the single selected day and has its events loaded.
 * The DateTime callbacks are no-ops.
 */
class CalendarDateListener extends com.roomorama.caldroid.h_2 {
    private final CalendarFragment calendarFragment;

    CalendarDateListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void b(Date date, View view) {
        // selectedDate is what onViewCreated reloads when the view comes back.
        calendarFragment.selectedDate = date;
        calendarFragment.calendarView.a(date, date);
        calendarFragment.calendarView.d(true);
        calendarFragment.loadEventsForDate(date);
    }

    @Override
    public void a(DateTime dateTime, View view) {
    }

    @Override
    public void b(DateTime dateTime, View view) {
    }

    @Override
    public void a(int month, int year) {
        super.a(month, year);
    }
}
