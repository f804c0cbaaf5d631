/*
 * Receives the Hijri date chosen in the start-date picker, writes it into the fragment's
 * startCalendar and shows that calendar's date in the start-date text view.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.norvaro.madrasatiApp.common.AppUtils;

import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class StartDateSetListener implements HijriDatePickerDialog.OnDateSetListener {
    final StartDateClickListener parent;

    StartDateSetListener(StartDateClickListener startDateClickListener) {
        parent = startDateClickListener;
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day change, so any hour and minute already held by startCalendar
        // are kept.
        parent.fragment.startCalendar.set(Calendar.YEAR, year);
        parent.fragment.startCalendar.set(Calendar.MONTH, monthOfYear);
        parent.fragment.startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is built from the updated calendar, so it always matches what startCalendar now
        // holds.
        parent.fragment.startDateTxtView.setText(AppUtils.formatDate(parent.fragment.startCalendar.getTime(), "yyyy-MM-dd",true));
    }
}
