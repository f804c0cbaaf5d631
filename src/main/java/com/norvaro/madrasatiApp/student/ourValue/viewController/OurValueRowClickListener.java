/*
 * Click listener that calls openLink on the OurValueListRow_ it was built with, so a tap opens
 * that row's link.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.view.View;

class OurValueRowClickListener implements View.OnClickListener {
    final OurValueListRow_ row;
    OurValueRowClickListener(OurValueListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openLink();
    }
}
