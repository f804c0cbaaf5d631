/*
 * Back-icon listener for the result screen; every click calls closeScreen, which finishes that
 * screen.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class ResultBackClickListener
    implements View.OnClickListener
{

    final AssignmentViewResultActivity_ activity;

    ResultBackClickListener(AssignmentViewResultActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.closeScreen();
    }

}
