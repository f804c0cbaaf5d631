/*
 * Click listener for a lesson row's checkbox; each click makes the row store the checkbox state in
 * its unit.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.view.View;

class SelectLessonRowClickListener
        implements View.OnClickListener {
    final SelectLessonsRow_ row;

    SelectLessonRowClickListener(SelectLessonsRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.notifySelectionChanged();

    }

}
