/*
 * Sends a tap on a row's footer to that row's feedback-or-answers action, using the row it was
 * built with.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final ScheduleProjectListRowNew_ row;

    FooterClickListener(ScheduleProjectListRowNew_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openFeedbackOrResult();
    }
}
