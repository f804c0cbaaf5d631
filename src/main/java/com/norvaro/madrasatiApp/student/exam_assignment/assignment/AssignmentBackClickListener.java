/*
 * Click listener that forwards every click, whatever the view, to applyItalic on the activity it
 * was built with.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class AssignmentBackClickListener
    implements View.OnClickListener
{

    final AssignmentActivity_ activity;

    AssignmentBackClickListener(AssignmentActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.applyItalic();
    }

}
