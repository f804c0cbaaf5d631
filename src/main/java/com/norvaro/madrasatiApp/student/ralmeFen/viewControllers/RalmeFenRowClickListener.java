/*
 * Click listener that calls openFile on the row_reading_club_ it was built with, so a tap opens
 * that row's file.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.view.View;

class RalmeFenRowClickListener implements View.OnClickListener {
    final row_reading_club_ row;
    RalmeFenRowClickListener(row_reading_club_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openFile();
    }
}
