package noman.weekcalendar.listener;

import org.joda.time.DateTime;

/**
 * Stand-in for OnWeekChangeListener (WeekCalendar): told the first day of the week now shown and
 * whether it lies after the week shown before.
 */
public interface OnWeekChangeListener {
    void onWeekChange(DateTime firstDayOfTheWeek, boolean forward);
}
