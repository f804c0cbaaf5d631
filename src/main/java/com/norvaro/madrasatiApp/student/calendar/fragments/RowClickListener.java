/*
 * Click listener that forwards every click to openEvent on the row_events_list_ it was given,
 * ignoring the clicked view.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

class RowClickListener implements View.OnClickListener {

    final row_events_list_ row;
    RowClickListener(row_events_list_ row) {
        this.row = row;
    }
    @Override
    public void onClick(View v) {
        row.openEvent();
    }
}
