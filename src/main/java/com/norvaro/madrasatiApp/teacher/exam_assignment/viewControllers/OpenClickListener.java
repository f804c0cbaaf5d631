/*
 * Click handler that keeps a row_exam_assignment_ and calls its openDetails on every click,
 * ignoring the clicked view.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final row_exam_assignment_ row;

    OpenClickListener(row_exam_assignment_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openDetails();
    }
}
