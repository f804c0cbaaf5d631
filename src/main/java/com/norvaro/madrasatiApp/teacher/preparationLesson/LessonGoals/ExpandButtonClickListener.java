/*
 * Click listener for a goals row's expand button; each click calls onExpandClick() on the row it
 * was built with.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;

class ExpandButtonClickListener implements View.OnClickListener {

    final GoalsExpandableRow_ row;

    ExpandButtonClickListener(GoalsExpandableRow_ row) {

        this.row = row;
    }

    @Override
    public void onClick(View view) {

        row.onExpandClick();
    }

}
