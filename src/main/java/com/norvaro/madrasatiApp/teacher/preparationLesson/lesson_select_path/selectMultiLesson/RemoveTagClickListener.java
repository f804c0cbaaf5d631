/*
 * Click listener for a selected-lesson tag's remove button; each click makes the tag clear its
 * unit's selection.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.view.View;

class RemoveTagClickListener
        implements View.OnClickListener {
    final SelectedLessonTagRow_ row;

    RemoveTagClickListener(SelectedLessonTagRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.removeSelection();
    }

}
