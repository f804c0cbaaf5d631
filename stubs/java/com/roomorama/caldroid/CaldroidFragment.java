/*
 * Stand-in for Caldroid (com.roomorama:caldroid), the modified fork this app uses: a small working
 * replacement, built on the AndroidX Fragment and date4j, with only the members this app calls.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * A month calendar: a title with arrows to the previous and next month, a row of weekday names
 * and a grid of day cells. The calendar layout, when set, is filled with these views; views in it
 * with the ids calendar_title_view, calendar_left_arrow, calendar_right_arrow and weekday_gridview
 * are used in place of new ones.
 */
public class CaldroidFragment extends Fragment {

    /** Weekday numbers as date4j counts them (Sunday is 1). */
    public static final int FRIDAY = 6;

    /** Hijri month names by month number (1 is محرم), for the app's day cells; index 0 is unused. */
    public static String[] monthNames = {"", "محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى", "جمادى الآخرة",
            "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

    /** Gregorian month names by month number, for the calendar's own title; index 0 is unused. */
    private static final String[] GREGORIAN_MONTH_NAMES = {"", "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو",
            "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};

    private static final String[] WEEKDAY_NAMES = {"أحد", "إثنين", "ثلاثاء", "أربعاء", "خميس", "جمعة", "سبت"};

    private static int calendarLayout;
    private static int weekdayLayout;

    /** Renders one day cell after the grid has set its day number. */
    public interface CellRenderer {
        void renderCell(CaldroidGridAdapter adapter, int position, View cell);
    }

    int gridLayout;
    int cellLayout;
    CellRenderer cellRenderer;
    final ArrayList<DateTime> selectedDates = new ArrayList<>();
    final Map<DateTime, Object> selectedDatesMap = new HashMap<>();
    private boolean enableSwipe = true;
    private CaldroidListener caldroidListener;
    private int month;
    private int year;
    private TextView titleView;
    private GridView dateGrid;
    private CaldroidGridAdapter gridAdapter;

    public CaldroidFragment() {
        DateTime today = today();
        month = today.getMonth();
        year = today.getYear();
    }

    static DateTime today() {
        return DateTime.today(TimeZone.getDefault());
    }

    /** Layout of the whole calendar view, shared by every calendar. */
    public static void setCalendarLayout(int layoutId) {
        calendarLayout = layoutId;
    }

    /** Layout of one weekday name, a TextView, shared by every calendar. */
    public static void setWeekdayLayout(int layoutId) {
        weekdayLayout = layoutId;
    }

    /** Layout holding the GridView of day cells. */
    public void setGridLayout(int layoutId) {
        gridLayout = layoutId;
    }

    /** Layout of one day cell. */
    public void setCellLayout(int layoutId) {
        cellLayout = layoutId;
    }

    public void setCellRenderer(CellRenderer cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    /** Whether a sideways fling on the grid moves to the next or previous month. */
    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    /** Selects every day from fromDate to toDate, both included. */
    public void setSelectedDates(Date fromDate, Date toDate) {
        selectedDates.clear();
        selectedDatesMap.clear();
        // Null returns here with the old selection already cleared, and a start after the end also
        // leaves it empty, while Caldroid returns on either case before clearing, so its previous
        // selection stays.
        if (fromDate == null || toDate == null) return;
        DateTime day = toDateTime(fromDate);
        DateTime last = toDateTime(toDate);
        while (!day.gt(last)) {
            selectedDates.add(day);
            selectedDatesMap.put(day, 1);
            day = day.plusDays(1);
        }
    }

    /** Redraws the grid; with showSelectedMonth, first moves to the month of the first selected day. */
    public void refreshView(boolean showSelectedMonth) {
        if (showSelectedMonth && !selectedDates.isEmpty()) {
            DateTime first = selectedDates.get(0);
            if (first.getMonth() != month || first.getYear() != year) {
                showMonth(first.getMonth(), first.getYear());
                return;
            }
        }
        if (gridAdapter != null) gridAdapter.notifyDataSetChanged();
    }

    private static DateTime toDateTime(Date date) {
        DateTime instant = DateTime.forInstant(date.getTime(), TimeZone.getDefault());
        return DateTime.forDateOnly(instant.getYear(), instant.getMonth(), instant.getDay());
    }

    private static Date toDate(DateTime dateTime) {
        return new Date(dateTime.getMilliseconds(TimeZone.getDefault()));
    }

    private void showMonth(int newMonth, int newYear) {
        month = newMonth;
        year = newYear;
        if (dateGrid == null) return;
        titleView.setText(GREGORIAN_MONTH_NAMES[month] + " " + year);
        gridAdapter = new CaldroidGridAdapter(getContext(), this, month, year);
        dateGrid.setAdapter(gridAdapter);
        if (caldroidListener != null) caldroidListener.onChangeMonth(month, year);
    }

    private void moveMonth(int by) {
        DateTime first = DateTime.forDateOnly(year, month, 1);
        DateTime moved = by > 0 ? first.plus(0, by, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay)
                : first.minus(0, -by, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
        showMonth(moved.getMonth(), moved.getYear());
    }

    private View findByName(View root, String idName) {
        int id = getResources().getIdentifier(idName, "id", requireContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = requireContext();
        View inflated = calendarLayout != 0 ? inflater.inflate(calendarLayout, container, false) : null;
        ViewGroup root = inflated instanceof ViewGroup ? (ViewGroup) inflated : new LinearLayout(context);
        if (root instanceof LinearLayout && inflated == null) {
            ((LinearLayout) root).setOrientation(LinearLayout.VERTICAL);
        }

        titleView = (TextView) findByName(root, "calendar_title_view");
        View leftArrow = findByName(root, "calendar_left_arrow");
        View rightArrow = findByName(root, "calendar_right_arrow");
        if (titleView == null) {
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            leftArrow = new Button(context);
            ((Button) leftArrow).setText("<");
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            rightArrow = new Button(context);
            ((Button) rightArrow).setText(">");
            header.addView(leftArrow);
            header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            header.addView(rightArrow);
            root.addView(header);
        }
        if (leftArrow != null) {
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveMonth(-1);
                }
            });
        }
        if (rightArrow != null) {
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveMonth(1);
                }
            });
        }

        GridView weekdayGrid = (GridView) findByName(root, "weekday_gridview");
        if (weekdayGrid == null) {
            weekdayGrid = new GridView(context);
            root.addView(weekdayGrid);
        }
        weekdayGrid.setNumColumns(7);
        weekdayGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return WEEKDAY_NAMES.length;
            }

            @Override
            public Object getItem(int position) {
                return WEEKDAY_NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView name = (TextView) (convertView != null ? convertView : weekdayLayout != 0
                        ? LayoutInflater.from(context).inflate(weekdayLayout, parent, false) : new TextView(context));
                name.setText(WEEKDAY_NAMES[position]);
                return name;
            }
        });

        View gridHolder = gridLayout != 0 ? inflater.inflate(gridLayout, root, false) : null;
        dateGrid = gridHolder instanceof GridView ? (GridView) gridHolder : null;
        if (dateGrid == null && gridHolder instanceof ViewGroup) {
            dateGrid = findGrid((ViewGroup) gridHolder);
        }
        if (dateGrid == null) {
            dateGrid = new GridView(context);
            gridHolder = dateGrid;
        }
        dateGrid.setNumColumns(7);
        root.addView(gridHolder);

        dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DateTime day = gridAdapter.getDatetimeList().get(position);
                if (caldroidListener != null) {
                    caldroidListener.onSelectDate(toDate(day), view);
                    caldroidListener.onSelectDate(day, view);
                }
            }
        });
        dateGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (caldroidListener == null) return false;
                caldroidListener.onLongClickDate(gridAdapter.getDatetimeList().get(position), view);
                return true;
            }
        });
        // A fling jumps straight to the next or previous month, while Caldroid pages months in a
        // view pager that slides under the finger.
        final GestureDetector flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (!enableSwipe || start == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        dateGrid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return flingDetector.onTouchEvent(event);
            }
        });

        showMonth(month, year);
        return root;
    }

    private static GridView findGrid(ViewGroup group) {
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            if (child instanceof GridView) return (GridView) child;
            if (child instanceof ViewGroup) {
                GridView found = findGrid((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        dateGrid = null;
        titleView = null;
        super.onDestroyView();
    }
}
