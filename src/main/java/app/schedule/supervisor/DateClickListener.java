/*
 * Reacts to a tap on a week-calendar day by making it the fragment's selected date, overwriting
 * the stored last-refresh time with -1, and rebuilding the header and schedule.
 */
package app.schedule.supervisor;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

class DateClickListener implements OnDateClickListener {

    final ScheduleSupervisorFragment fragment;

    DateClickListener(ScheduleSupervisorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateClick(DateTime dateTime) {
        fragment.selectedDate = dateTime;

        fragment.preferences.setLongByKey(-1L, fragment.preferenceKey);

        fragment.updateDateHeader(true);
    }

}
