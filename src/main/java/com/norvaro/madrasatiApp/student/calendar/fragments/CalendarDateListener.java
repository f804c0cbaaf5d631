/*
 * Receives Caldroid date taps for CalendarFragment. A tapped java.util.Date becomes the fragment's
 * only selected date, the grid is redrawn and that day's events are requested.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.Date;

class CalendarDateListener extends com.roomorama.caldroid.CaldroidListener {
    private final CalendarFragment calendarFragment;

    CalendarDateListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onSelectDate(Date date, View view) {
        calendarFragment.selectedDate = date;
        calendarFragment.calendarView.setSelectedDates(date, date);
        // The redraw lets the cell renderer move the selected style to the new day before the
        // fetch starts.
        calendarFragment.calendarView.refreshView(true);
        calendarFragment.loadEventsForDate(date);
    }

    @Override
    public void onLongClickDate(DateTime dateTime, View view) {
    }

    @Override
    public void onSelectDate(DateTime dateTime, View view) {
    }

    @Override
    public void onChangeMonth(int month, int year) {
        super.onChangeMonth(month, year);
    }
}
