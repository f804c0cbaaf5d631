package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class EndDateClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    EndDateClickListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onClick(View v) {
        // A new calendar on every click, so the dialog opens at today; the end date changes only
        // when a date is set.
        UmmalquraCalendar today = new UmmalquraCalendar();
        fragment.endHijriPicker = HijriDatePickerDialog.newInstance(new EndDateSetListener(EndDateClickListener.this), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        fragment.endHijriPicker.show(fragment.getActivity().getFragmentManager(), "GregorianDatePickerDialog");
    }
}
