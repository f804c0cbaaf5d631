/*
 * Receives the Hijri date chosen in the end-date picker, writes it into the fragment's endCalendar
 * and shows that calendar's date in the end-date text view.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.norvaro.madrasatiApp.common.AppUtils;

import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class EndDateSetListener implements HijriDatePickerDialog.OnDateSetListener {
    final EndDateClickListener parent;

    EndDateSetListener(EndDateClickListener endDateClickListener) {
        parent = endDateClickListener;
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are set, so any hour and minute already held by endCalendar
        // stay as they were.
        parent.fragment.endCalendar.set(Calendar.YEAR, year);
        parent.fragment.endCalendar.set(Calendar.MONTH, monthOfYear);
        parent.fragment.endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is built from the updated calendar, so it always matches what endCalendar now
        // holds.
        parent.fragment.endDateTxtView.setText(AppUtils.formatDate(parent.fragment.endCalendar.getTime(), "yyyy-MM-dd",true));
    }
}
