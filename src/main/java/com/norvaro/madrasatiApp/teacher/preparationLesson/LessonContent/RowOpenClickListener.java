/*
 * Opens the row's content from its show-content button, whatever mode the parent fragment is in.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.view.View;

class RowOpenClickListener implements View.OnClickListener {
    final SelectLessonContentListRow_ row;

    RowOpenClickListener(SelectLessonContentListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openActivityContent();
    }
}
