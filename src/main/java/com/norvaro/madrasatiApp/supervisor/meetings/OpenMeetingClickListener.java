/*
 * Forwards a click on a row's open button to onOpenClicked, which launches the meeting the same
 * way a row click does.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.view.View;

class OpenMeetingClickListener implements android.view.View.OnClickListener {
    final row_supervisor_meeting_ row;

    OpenMeetingClickListener(row_supervisor_meeting_ row_supervisor_meeting_) {
        this.row =  row_supervisor_meeting_;
    }

    public void onClick(View view) {
        row.onOpenClicked();
    }
}
