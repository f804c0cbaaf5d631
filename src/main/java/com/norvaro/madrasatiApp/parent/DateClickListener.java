/*
 * Passes a tap on a week-calendar date to ParentCalendarFragment: it stores the picked date in the
 * fragment's selectedDate field first, then calls updateHeader(true), so the header can read the
 * new date.
 */
package com.norvaro.madrasatiApp.parent;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

class DateClickListener implements OnDateClickListener {
    final ParentCalendarFragment owner;

    DateClickListener(ParentCalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateClick(DateTime dateTime) {
        owner.selectedDate = dateTime;
        owner.updateHeader(true);
    }
}
