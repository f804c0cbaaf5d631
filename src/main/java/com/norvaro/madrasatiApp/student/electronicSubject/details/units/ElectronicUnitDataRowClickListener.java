/*
 * Click listener that holds one ElectronicUnitDataRow_ and, on each click, calls its
 * openUnitDetails to start the details screen for that row's subject.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.view.View;

class ElectronicUnitDataRowClickListener
    implements View.OnClickListener
{

    final ElectronicUnitDataRow_ row;

    ElectronicUnitDataRowClickListener(ElectronicUnitDataRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openUnitDetails();
    }

}
