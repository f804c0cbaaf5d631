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
        // A new calendar on every click, so the picker always opens at today's Hijri date and any
        // earlier choice is dropped.
        fragment.startCalendar = new UmmalquraCalendar();
        fragment.startHijriPicker = HijriDatePickerDialog.newInstance(new StartDateSetListener(StartDateClickListener.this), fragment.startCalendar.get(Calendar.YEAR), fragment.startCalendar.get(Calendar.MONTH), fragment.startCalendar.get(Calendar.DAY_OF_MONTH));
        // Shown through the platform fragment manager, not the support one the time pickers use.
        fragment.startHijriPicker.show(fragment.getActivity().getFragmentManager(), "GregorianDatePickerDialog");
    }
}
