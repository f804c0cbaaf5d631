/*
 * Click handler for a row's edit button; it goes through onEditClicked, which in turn opens the
 * same edit popup.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final LessonPreparationRow_ row;

    EditClickListener(LessonPreparationRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.onEditClicked();
    }
}
