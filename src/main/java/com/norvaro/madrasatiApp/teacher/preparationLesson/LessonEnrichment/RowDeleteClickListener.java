/*
 * Forwards every click to confirmDelete on the row it was built with, ignoring the clicked view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;

class RowDeleteClickListener implements View.OnClickListener {
    final LessonEnrichmentListRow_ row;

    RowDeleteClickListener(LessonEnrichmentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.confirmDelete();
    }
}
