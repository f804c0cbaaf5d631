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
        // A new calendar on every click, so the dialog opens at today and discards the previous
        // end date.
        fragment.endCalendar = new UmmalquraCalendar();
        fragment.endHijriPicker = HijriDatePickerDialog.newInstance(new EndDateSetListener(EndDateClickListener.this), fragment.endCalendar.get(Calendar.YEAR), fragment.endCalendar.get(Calendar.MONTH), fragment.endCalendar.get(Calendar.DAY_OF_MONTH));
        fragment.endHijriPicker.show(fragment.getActivity().getFragmentManager(), "GregorianDatePickerDialog");
    }
}
