/*
 * Forwards taps on a row's goals card to that row's onGoalsClick.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.view.View;

class GoalsClickListener
    implements View.OnClickListener
{

    final ElectronicStartRow_ row;

    GoalsClickListener(ElectronicStartRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onGoalsClick();
    }

}
