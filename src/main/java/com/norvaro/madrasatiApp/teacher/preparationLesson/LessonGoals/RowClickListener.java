/*
 * Forwards a click to toggleSelection on the SelectLessonGoalsListRow_ it was built with.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final SelectLessonGoalsListRow_ row;

    RowClickListener(SelectLessonGoalsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.toggleSelection();
    }
}
