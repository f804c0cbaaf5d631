/*
 * Sends a click on a teacher row's calendar control to openSchedule, which does nothing while no
 * school is known.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.view.View;

class CalendarClickListener implements View.OnClickListener {
    final row_my_teachers_ row;

    CalendarClickListener(row_my_teachers_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openSchedule();
    }
}
