/*
 * Sends a click on a row's root view to that row's onRowClick, which in the shown row classes is
 * the empty base hook.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.view.View;

class RowClickListener implements View.OnClickListener {

    final ScheduleProjectListRow_ row;

    RowClickListener(ScheduleProjectListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onRowClick();
    }

}
