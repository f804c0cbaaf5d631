package noman.weekcalendar.listener;

import org.joda.time.DateTime;

/**
 * Stand-in for OnDateClickListener (WeekCalendar): told the day the user taps.
 */
public interface OnDateClickListener {
    void onDateClick(DateTime dateTime);
}
