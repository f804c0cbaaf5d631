/*
 * Forwards a click on a calendar row to that row's openEvent, which opens the matching screen.
 */
package com.norvaro.madrasatiApp.parent;

import android.view.View;

class ParentCalendarRowClickListener implements View.OnClickListener {
    final RowParentCalenderItem_ row;

    ParentCalendarRowClickListener(RowParentCalenderItem_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openEvent();
    }
}
