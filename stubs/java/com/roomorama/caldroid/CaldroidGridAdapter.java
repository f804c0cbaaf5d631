/*
 * Stand-in for Caldroid (com.roomorama:caldroid), the modified fork this app uses: a small working
 * replacement, built on the AndroidX Fragment and date4j, with only the members this app calls.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Map;

/** The day cells of one month grid: six weeks from the Sunday on or before the 1st. */
public class CaldroidGridAdapter extends BaseAdapter {

    private final Context context;
    private final CaldroidFragment fragment;
    private final int month;
    private final ArrayList<DateTime> datetimeList = new ArrayList<>();

    CaldroidGridAdapter(Context context, CaldroidFragment fragment, int month, int year) {
        this.context = context;
        this.fragment = fragment;
        this.month = month;
        DateTime first = DateTime.forDateOnly(year, month, 1);
        DateTime day = first.minusDays(first.getWeekDay() - 1);
        for (int index = 0; index < 42; index++) {
            datetimeList.add(day);
            day = day.plusDays(1);
        }
    }

    public ArrayList<DateTime> getDatetimeList() {
        return datetimeList;
    }

    /** The month this grid shows, 1 to 12. */
    public int getMonth() {
        return month;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public ArrayList<DateTime> getSelectedDates() {
        return fragment.selectedDates;
    }

    /** The selected days, for quick lookup. */
    public Map<DateTime, Object> getSelectedDatesMap() {
        return fragment.selectedDatesMap;
    }

    public DateTime getToday() {
        return CaldroidFragment.today();
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = fragment.cellLayout != 0
                    ? LayoutInflater.from(context).inflate(fragment.cellLayout, parent, false)
                    : new TextView(context);
        }
        if (cell instanceof TextView) {
            ((TextView) cell).setText(String.valueOf(datetimeList.get(position).getDay()));
        }
        if (fragment.cellRenderer != null) {
            fragment.cellRenderer.renderCell(this, position, cell);
        }
        return cell;
    }
}
