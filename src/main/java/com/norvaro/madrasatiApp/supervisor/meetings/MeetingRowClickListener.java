/*
 * Forwards a click on a meeting row to the row's onRowClicked, which launches the meeting;
 * row_supervisor_meeting_ attaches it to the row's child layout.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.view.View;

class MeetingRowClickListener implements android.view.View.OnClickListener {
    final row_supervisor_meeting_ row;

    MeetingRowClickListener(row_supervisor_meeting_ row_supervisor_meeting_) {
        this.row =  row_supervisor_meeting_;
    }

    public void onClick(View view) {
        row.onRowClicked();
    }
}
