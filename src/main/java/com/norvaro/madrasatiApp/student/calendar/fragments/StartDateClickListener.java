package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class StartDateClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    StartDateClickListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onClick(View v) {
        // A new calendar on every click, so the picker always opens at today's Hijri date; the
        // start date changes only when a date is set.
        UmmalquraCalendar today = new UmmalquraCalendar();
        fragment.startHijriPicker = HijriDatePickerDialog.newInstance(new StartDateSetListener(StartDateClickListener.this), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Shown through the platform fragment manager, not the support one the time pickers use.
        fragment.startHijriPicker.show(fragment.getActivity().getFragmentManager(), "GregorianDatePickerDialog");
    }
}
