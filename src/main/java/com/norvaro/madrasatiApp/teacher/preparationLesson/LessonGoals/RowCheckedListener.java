/*
 * Keeps the row's goal in step with its checkbox. The details field is shown only when the goal is
 * checked and needs more details, matching the rule used in bindItem.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.view.View;
import android.widget.CompoundButton;

class RowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final GoalRowView row;

    RowCheckedListener(GoalRowView row) {
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        row.goal.setSelected(isChecked);
        if (isChecked && row.goal.isNeedMoreDetails()) {
            row.detailsField.setVisibility(View.VISIBLE);
        } else {
            row.detailsField.setVisibility(View.GONE);
        }
    }
}
