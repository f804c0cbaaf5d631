package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the details field's text into the row's goal as it is typed.
 */
class ContentListener implements TextWatcher {
    final GoalRowView row;

    ContentListener(GoalRowView row) {
        this.row = row;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        row.goal.setDetails(s.toString());
    }
}
