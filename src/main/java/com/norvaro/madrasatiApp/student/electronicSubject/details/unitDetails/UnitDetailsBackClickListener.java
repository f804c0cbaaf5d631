/*
 * Forwards a click on the unit details back icon to goBack, which calls onBackPressed;
 * onViewChanged attaches it only when the layout contains that icon.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.view.View;

class UnitDetailsBackClickListener
    implements View.OnClickListener
{

    final UnitDetailsMainActivity_ _unitDetailsMainActivity;

    UnitDetailsBackClickListener(UnitDetailsMainActivity_ unitDetailsMainActivity_) {
        _unitDetailsMainActivity = unitDetailsMainActivity_;
    }

    @Override
    public void onClick(View view) {
        _unitDetailsMainActivity.goBack();
    }
}
