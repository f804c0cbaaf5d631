/*
 * Click handler that passes a tap on the back view to the activity's goBack method, which calls
 * onBackPressed.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final AttendStudentsScheduleListActivity_ activity;

    BackClickListener(AttendStudentsScheduleListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
