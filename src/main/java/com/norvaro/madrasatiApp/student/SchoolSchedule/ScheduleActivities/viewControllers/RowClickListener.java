/*
 * Click handler that opens a row's activity through openEnrichment when the row's root view is
 * tapped.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.view.View;

class RowClickListener
    implements View.OnClickListener {


    final ScheduleActivityListRow_ row;

    RowClickListener(ScheduleActivityListRow_ row) {
        this.row = row;
    }


    @Override
    public void onClick(View view) {
        row.openEnrichment();
    }
}
