package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

/**
 * Forwards a click on the view it is attached to to the row's openLessonContent (the second button, presenting the lesson).
 */
class RowNewFirstActionListener implements View.OnClickListener {
    final DayScheduleListRowNew_ row;

    RowNewFirstActionListener(DayScheduleListRowNew_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openLessonContent();
    }
}
