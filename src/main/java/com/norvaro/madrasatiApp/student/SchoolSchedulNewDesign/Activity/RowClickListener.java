/*
 * Sends a tap on the row body to the row's click handler, which opens the activity content for
 * that row.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final ScheduleProjectListRowNew_ row;

    RowClickListener(ScheduleProjectListRowNew_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.onRowClick();
    }
}
