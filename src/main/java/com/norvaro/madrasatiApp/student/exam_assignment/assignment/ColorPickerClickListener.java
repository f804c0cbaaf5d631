/*
 * Click handler that opens the text color picker by calling showColorPicker on the held
 * AssignmentActivity_.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class ColorPickerClickListener implements View.OnClickListener {


    final AssignmentActivity_ activity;
    ColorPickerClickListener(AssignmentActivity_ _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.showColorPicker();
    }
}
