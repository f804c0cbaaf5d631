/*
 * Opens the teachers screen for the tapped row's school by calling showCalendar on the row view.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.adapters;

import android.view.View;

class SchoolRowClickListener implements View.OnClickListener {
    final row_supervisor_schools_ row;

    SchoolRowClickListener(row_supervisor_schools_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.showCalendar();
    }
}
