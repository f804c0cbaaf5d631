/*
 * Forwards every click to openAttachment on the row it was built with, ignoring the clicked view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class RowOpenClickListener implements View.OnClickListener {
    final LessonEnrichmentListRow_ row;

    RowOpenClickListener(LessonEnrichmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.openAttachment();
    }
}
