/*
 * Copies each checkbox change into the row's current TActivity, so the adapter's item list
 * reflects selections when next or previous hands it over.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.widget.CompoundButton;

class SelectedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final LessonContentRowView row;

    SelectedChangeListener(LessonContentRowView row) {
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.row.activity.setSelected(isChecked);
    }
}
