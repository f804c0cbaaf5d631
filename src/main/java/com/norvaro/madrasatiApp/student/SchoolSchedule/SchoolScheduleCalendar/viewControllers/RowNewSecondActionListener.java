package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

/**
 * Forwards a click on the view it is attached to to the row's openLessonPath (the main button, preparing or attending the lesson).
 */
class RowNewSecondActionListener implements View.OnClickListener {
    final DayScheduleListRowNew_ row;

    RowNewSecondActionListener(DayScheduleListRowNew_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openLessonPath();
    }
}
