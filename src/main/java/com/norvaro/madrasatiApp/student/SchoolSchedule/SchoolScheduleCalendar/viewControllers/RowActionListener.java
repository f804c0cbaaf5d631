package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

/**
 * Forwards a click on the attached view to the row's showActions.
 */
class RowActionListener implements View.OnClickListener {
    final DayScheduleListRow_ row;

    RowActionListener(DayScheduleListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.showActions();
    }
}
