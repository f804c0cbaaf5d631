/*
 * Keeps two dates, the selected day and the Monday that starts the shown week, and draws the seven
 * day cells from them. Each tap, fling and setSelectedDate call changes one or both and then calls
 * render, which numbers each cell, fills the selected one and bolds today. Taps go through
 * onDayTapped. Week moves go through showWeek, which tells the week change listener only when that
 * Monday really changes. Both touch hooks feed the gesture detector, so a fling that starts on a
 * clickable day cell still pages.
 */
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Stand-in for WeekCalendar (noman.weekcalendar): a small working replacement with only the members
 * this app calls. It shows one week, Monday first: a row of weekday names over a row of day
 * numbers, with the selected day marked. A tap on a day selects it and tells the date click
 * listener; a horizontal fling shows the next or previous week and tells the week change listener.
 */
public class WeekCalendar extends LinearLayout {

    private static final int SELECTED_BACKGROUND = Color.parseColor("#2E7D32");
    private static final int[] CALENDAR_DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private final TextView[] dayCells = new TextView[7];
    private final GestureDetector gestureDetector;
    private OnDateClickListener dateClickListener;
    private OnWeekChangeListener weekChangeListener;
    private DateTime selectedDate = DateTime.now().withTimeAtStartOfDay();
    private DateTime firstDayOfWeek = weekStart(selectedDate);

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] shortNames = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout namesRow = new LinearLayout(context);
        LinearLayout daysRow = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            namesRow.addView(cell(context, shortNames[CALENDAR_DAYS[i]]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            final int dayIndex = i;
            dayCells[i] = cell(context, "");
            dayCells[i].setOnClickListener(v -> onDayTapped(firstDayOfWeek.plusDays(dayIndex)));
            daysRow.addView(dayCells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(namesRow);
        addView(daysRow);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // Pages move with the finger: a fling towards the start edge brings the next week.
                boolean towardsStart = up.getX() < down.getX();
                boolean rightToLeft = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                showWeek(firstDayOfWeek.plusWeeks(towardsStart != rightToLeft ? 1 : -1));
                return true;
            }
        });
        render();
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        view.setText(text);
        return view;
    }

    private static DateTime weekStart(DateTime date) {
        return date.withTimeAtStartOfDay().withDayOfWeek(DateTimeConstants.MONDAY);
    }

    private void onDayTapped(DateTime day) {
        selectedDate = day;
        render();
        if (dateClickListener != null) {
            dateClickListener.onDateClick(day);
        }
    }

    private void showWeek(DateTime newFirstDay) {
        if (newFirstDay.equals(firstDayOfWeek)) {
            render();
            return;
        }
        boolean forward = newFirstDay.isAfter(firstDayOfWeek);
        firstDayOfWeek = newFirstDay;
        render();
        if (weekChangeListener != null) {
            weekChangeListener.onWeekChange(firstDayOfWeek, forward);
        }
    }

    private void render() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        for (int i = 0; i < 7; i++) {
            DateTime day = firstDayOfWeek.plusDays(i);
            TextView view = dayCells[i];
            view.setText(String.valueOf(day.getDayOfMonth()));
            boolean selected = day.equals(selectedDate.withTimeAtStartOfDay());
            view.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
            view.setTextColor(selected ? Color.WHITE : Color.BLACK);
            view.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    /** Marks the day and shows its week; the date click listener is not told. */
    public void setSelectedDate(DateTime date) {
        selectedDate = date.withTimeAtStartOfDay();
        showWeek(weekStart(selectedDate));
    }

    /** Selects today and shows its week. */
    public void reset() {
        setSelectedDate(DateTime.now());
    }
}
