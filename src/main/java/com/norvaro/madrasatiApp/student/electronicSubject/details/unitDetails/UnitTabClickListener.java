/*
 * Forwards a click on a tab row's card to that row's selectTab, which asks the activity to show
 * the row's section.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.view.View;

class UnitTabClickListener
    implements View.OnClickListener
{

    final UnitTabsRow_ _unitTabsRow;

    UnitTabClickListener(UnitTabsRow_ unitTabsRow_) {
        _unitTabsRow = unitTabsRow_;
    }

    @Override
    public void onClick(View view) {
        _unitTabsRow.selectTab();
    }
}
