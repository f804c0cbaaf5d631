/*
 * Draws each day cell of the Caldroid month grid for CalendarFragment. For each cell it looks up
 * the Gregorian DateTime at that position. It then picks a SquareTextView cell type and highlight
 * flag from the adapter's selection and today values and from the fragment's eventsByDate map, and
 * dims days outside the adapter's month. Finally it sets two lines of HTML text: the Gregorian day
 * number on top, and under it the Umm al-Qura day, or the fragment's monthName on the first day of
 * that month.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.custom.SquareTextView;

import hirondelle.date4j.DateTime;

/**
 * Styles each calendar day cell. Cell types apply in priority order: selected, then today, then
 * days with events, then days falling on FRIDAY, then the default.
 */
class CalendarCellRenderer implements com.roomorama.caldroid.CaldroidFragment.CellRenderer {
    /**
     * Source of eventsByDate and monthName, both read on every renderCell call.
     */
    private final CalendarFragment calendarFragment;

    CalendarCellRenderer(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void renderCell(com.roomorama.caldroid.CaldroidGridAdapter adapter, int position, View cell) {
        // Views of any other type are left untouched.
        if (cell instanceof SquareTextView) {
            String textColor = "#A7A7A7";
            SquareTextView dateTextV = (SquareTextView) cell;
            dateTextV.setTextColor(Color.BLACK);
            dateTextV.setBackgroundResource(0);
            // Setting a background resource can replace a view's padding with the drawable's own
            // padding. The current padding is saved here and put back once the new background is
            // set.
            int paddingTop = cell.getPaddingTop();
            int paddingLeft = cell.getPaddingLeft();
            int paddingBottom = cell.getPaddingBottom();
            int paddingRight = cell.getPaddingRight();
            DateTime dateTime = adapter.getDatetimeList().get(position);
            cell.setBackgroundResource(R.drawable.cell_bg);
            // Membership is tested in getSelectedDatesMap() only after getSelectedDates() is found
            // to be non-null.
            boolean isSelectedDate = adapter.getSelectedDates() != null && adapter.getSelectedDatesMap().containsKey(dateTime);
            if (isSelectedDate) {
                dateTextV.setCellType(SquareTextView.TYPE_SELECTED);
                dateTextV.setHighlighted(true);
                textColor = "#ffffff";
            } else if (dateTime.equals(adapter.getToday())) {
                dateTextV.setCellType(SquareTextView.TYPE_TODAY);
                dateTextV.setHighlighted(true);
                textColor = "#e8a739";
            } else if (calendarFragment.eventsByDate.get(dateTime.getYear() + "-" + dateTime.getMonth() + "-" + dateTime.getDay()) != null) {
                dateTextV.setCellType(SquareTextView.TYPE_BOTTOM_LINE);
                dateTextV.setHighlighted(true);
                textColor = "#A7A7A7";
            } else if (dateTime.getWeekDay() == com.roomorama.caldroid.CaldroidFragment.FRIDAY) {
                dateTextV.setCellType(SquareTextView.TYPE_RED_TEXT);
                dateTextV.setHighlighted(true);
                textColor = "#F0CBA9";
            } else {
                dateTextV.setCellType(SquareTextView.TYPE_DEFAULT);
                dateTextV.setHighlighted(false);
                textColor = "#A7A7A7";
            }
            // Holds the whole Umm al-Qura date for the cell's Gregorian day; its day and month
            // feed the small second line.
            DateTime month = hirondelle.date4j.UmmAlQuraCalender.fromGtoHijri(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
            // Cells whose getMonth() differs from the adapter's getMonth() get dimmed text. A TYPE_RED_TEXT cell
            // switches to TYPE_GREEN_TEXT and keeps its small-text colour; all other cells get
            // #E4E4E4.
            if (dateTime.getMonth() != adapter.getMonth()) {
                if (dateTextV.cellType == SquareTextView.TYPE_RED_TEXT) {
                    dateTextV.setCellType(SquareTextView.TYPE_GREEN_TEXT);
                    dateTextV.setHighlighted(true);
                } else {
                    textColor = "#E4E4E4";
                }
                dateTextV.setTextColor(adapter.getResources().getColor(R.color.caldroid_darker_gray_st2));
            }
            int fontSize = 20;
            // Day number, with the converted date's day (or its month name on day 1) in small text below
            dateTextV.setText(Html.fromHtml(dateTime.getDay() +
                    "<br/>" + "<font size='" + fontSize + "' color='" + textColor + "'><small>"
                    + (month.getDay() != 1 ? month.getDay() :
                    calendarFragment.monthName(month.getMonth())) + "</small></font>"));
            cell.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            cell.invalidate();
        }
    }
}
