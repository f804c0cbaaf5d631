/*
 * Forwards taps on a row's root view to onHeaderClick, which expands the row or navigates from it.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.view.View;

class RowClickListener
    implements View.OnClickListener
{

    final ElectronicStartRow_ row;

    RowClickListener(ElectronicStartRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onHeaderClick();
    }

}
