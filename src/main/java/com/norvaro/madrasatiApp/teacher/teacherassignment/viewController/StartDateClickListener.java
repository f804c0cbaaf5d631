/*
 * Opens a Hijri date picker for the start date, keeps it in owner.startDatePicker and lets
 * StartDateSetListener receive the pick.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class StartDateClickListener implements View.OnClickListener {
    final AddTecherAssignmentActivity owner;

    StartDateClickListener(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A fresh calendar on each tap, so the dialog opens on today rather than on an earlier
        // pick. startDate needs no creation here because afterViews() made it.
        UmmalquraCalendar today = new UmmalquraCalendar();
        owner.startDatePicker = HijriDatePickerDialog.newInstance(
                new StartDateSetListener(this),
                today.get(UmmalquraCalendar.YEAR),
                today.get(UmmalquraCalendar.MONTH),
                today.get(UmmalquraCalendar.DAY_OF_MONTH));
        owner.startDatePicker.show(owner.getFragmentManager(), "GregorianDatePickerDialog");
    }
}
