/*
 * Passes a click on a school row to that row's openHome.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final row_schools_ row;

    RowClickListener(row_schools_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openHome();
    }
}
