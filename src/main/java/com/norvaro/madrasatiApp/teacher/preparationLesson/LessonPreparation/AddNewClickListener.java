/*
 * Click handler for a row's add-new button; it opens the edit popup for that row's item directly
 * through showEditPopup.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class AddNewClickListener implements View.OnClickListener {
    final LessonPreparationRow_ row;

    AddNewClickListener(LessonPreparationRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.showEditPopup();
    }
}
