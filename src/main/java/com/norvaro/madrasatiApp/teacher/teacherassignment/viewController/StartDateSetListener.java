/*
 * Writes the picked Hijri year, month and day into the activity's startDate and shows it in
 * startDateText as yyyy-MM-dd. submit() posts that calendar's time as StartDateTime.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.norvaro.madrasatiApp.common.AppUtils;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class StartDateSetListener implements HijriDatePickerDialog.OnDateSetListener {
    final StartDateClickListener owner;

    StartDateSetListener(StartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // startDate exists from afterViews(); only the date fields change, so the time of day
        // stays as created there.
        owner.owner.startDate.set(UmmalquraCalendar.YEAR, year);
        owner.owner.startDate.set(UmmalquraCalendar.MONTH, monthOfYear);
        owner.owner.startDate.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
        owner.owner.startDateText.setText(AppUtils.formatDate(owner.owner.startDate.getTime(), "yyyy-MM-dd", true));
    }
}
