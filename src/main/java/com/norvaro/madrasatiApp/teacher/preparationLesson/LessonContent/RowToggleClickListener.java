/*
 * Sends a whole-row tap to onRowClicked, which opens content in details-only mode and otherwise
 * toggles the checkbox.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.view.View;

class RowToggleClickListener implements View.OnClickListener {
    final SelectLessonContentListRow_ row;

    RowToggleClickListener(SelectLessonContentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onRowClicked();
    }
}
