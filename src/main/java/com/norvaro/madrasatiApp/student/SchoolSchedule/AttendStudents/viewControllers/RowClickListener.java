/*
 * Click handler that passes a tap on the row's root view to that row's onRowClick method.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.view.View;

class RowClickListener
    implements View.OnClickListener
{

    final AttendStudentsScheduleListRow_ row;

    RowClickListener(AttendStudentsScheduleListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onRowClick();
    }

}
