/*
 * Forwards a click on a meeting row's link area to that row's joinMeeting, holding a fixed
 * reference to the row.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.adapters;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
    final row_meetings_ owner;

    JoinClickListener(row_meetings_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.joinMeeting();
    }
}
