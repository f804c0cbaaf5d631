/*
 * Turns a click on any view into a reset() call on the row passed to the constructor; which view
 * was clicked is ignored.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.View;

/**
 * Click listener that forwards clicks to the row.
 */
class RowClickListener implements View.OnClickListener {
    final  StudentStatisticsListRow_ row;

    RowClickListener(StudentStatisticsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.reset();
    }
}
