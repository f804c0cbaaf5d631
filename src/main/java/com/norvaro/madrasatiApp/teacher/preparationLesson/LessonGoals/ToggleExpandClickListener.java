/*
 * Click listener for a goals row's title bar; each click switches the row between expanded and
 * collapsed through toggleExpanded().
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;

class ToggleExpandClickListener implements View.OnClickListener {

    final GoalsExpandableRow_ row;

    ToggleExpandClickListener(GoalsExpandableRow_ row) {

        this.row = row;
    }

    @Override
    public void onClick(View view) {

        row.toggleExpanded();
    }

}
