/*
 * Sends a click on a feedback row's card to that row's openDetails, which starts the details
 * screen for the bound feedback.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

import android.view.View;

class OpenFeedbackClickListener implements View.OnClickListener {
    final LessonFeedBackListRow_ row;

    OpenFeedbackClickListener(LessonFeedBackListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openDetails();
    }
}
