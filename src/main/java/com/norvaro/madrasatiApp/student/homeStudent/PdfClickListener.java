/*
 * Forwards a click on the PDF icon to the popup's showConductPdf, which opens the conduct document
 * in a web-view screen.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.view.View;

class PdfClickListener implements View.OnClickListener {
    final pop_up_behavior_and_diligence_ owner;

    PdfClickListener(pop_up_behavior_and_diligence_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.showConductPdf();
    }
}
