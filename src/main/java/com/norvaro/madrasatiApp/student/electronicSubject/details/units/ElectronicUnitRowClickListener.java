/*
 * Click listener tied to one ElectronicUnitRow_ that calls its toggleExpanded on each click,
 * opening or closing the row's nested unit list.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.view.View;

class ElectronicUnitRowClickListener
    implements View.OnClickListener
{

    final ElectronicUnitRow_ row;

    ElectronicUnitRowClickListener(ElectronicUnitRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.toggleExpanded();
    }

}
