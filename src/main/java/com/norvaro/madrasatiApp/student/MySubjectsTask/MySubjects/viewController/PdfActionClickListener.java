/*
 * Click handler that calls download on the bound PDFViewActivity whenever its view is clicked.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class PdfActionClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    PdfActionClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.download();
    }
}
