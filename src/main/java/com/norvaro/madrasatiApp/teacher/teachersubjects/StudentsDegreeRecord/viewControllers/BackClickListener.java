/*
 * Forwards clicks on the view it is attached to on to the chart activity's goBack, which leaves
 * the screen through its back handling.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final StudentsDegreeBarchart_ activity;

     BackClickListener(StudentsDegreeBarchart_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
