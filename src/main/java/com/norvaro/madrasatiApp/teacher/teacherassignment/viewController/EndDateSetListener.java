/*
 * Writes the picked Hijri year, month and day into the activity's endDate, which
 * EndDateClickListener created beforehand, and shows it in endDateText as yyyy-MM-dd. submit()
 * posts that calendar's time as EndDateTime.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.norvaro.madrasatiApp.common.AppUtils;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

class EndDateSetListener implements HijriDatePickerDialog.OnDateSetListener {
    final EndDateClickListener owner;

    EndDateSetListener(EndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change; the time of day stays as it was when endDate was created.
        owner.owner.endDate.set(UmmalquraCalendar.YEAR, year);
        owner.owner.endDate.set(UmmalquraCalendar.MONTH, monthOfYear);
        owner.owner.endDate.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
        owner.owner.endDateText.setText(AppUtils.formatDate(owner.owner.endDate.getTime(), "yyyy-MM-dd", true));
    }
}
