package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

/**
 * Opens the Hijri date picker for the end date when the end date field is tapped.
 */
class EndDateClickListener implements View.OnClickListener {
    final AddTecherAssignmentActivity owner;

    EndDateClickListener(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new calendar for the dialog on every tap, so it always opens on today and not on the previous
        // pick.
        UmmalquraCalendar today = new UmmalquraCalendar();
        if (owner.endDate == null) {
            owner.endDate = new UmmalquraCalendar();
        }
        owner.endDatePicker = HijriDatePickerDialog.newInstance(
                new EndDateSetListener(this),
                today.get(UmmalquraCalendar.YEAR),
                today.get(UmmalquraCalendar.MONTH),
                today.get(UmmalquraCalendar.DAY_OF_MONTH));
        // The tag only names the fragment in the manager; the dialog shown is the Hijri one.
        owner.endDatePicker.show(owner.getFragmentManager(), "GregorianDatePickerDialog");
    }
}
