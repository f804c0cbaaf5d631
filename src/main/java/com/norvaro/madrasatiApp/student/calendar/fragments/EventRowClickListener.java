/*
 * Click listener that opens an event by calling openEvent on its row_events_new_list_ row.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

class EventRowClickListener implements View.OnClickListener {
    final row_events_new_list_ row;

    EventRowClickListener(row_events_new_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openEvent();
    }
}
