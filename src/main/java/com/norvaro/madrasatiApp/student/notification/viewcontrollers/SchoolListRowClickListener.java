/*
 * Forwards a click to the release method of the row it was built with.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

class SchoolListRowClickListener implements android.view.View.OnClickListener {
    final SchoolListRow_ row;
    SchoolListRowClickListener(SchoolListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(android.view.View v) {
        row.release();
    }
}
