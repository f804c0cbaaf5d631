/*
 * Routes a click on a view to the activity's onBackClicked, so that view takes the same back path
 * as the system button. The activity is fixed when the listener is built.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.View;

class StudentsDegreeRecordBackListener
    implements View.OnClickListener
{

    StudentsDegreeRecordBackListener(StudentsDegreeRecordListActivity_ studentsdegreerecordlistactivity_)
    {
        activity = studentsdegreerecordlistactivity_;
    }

    public void onClick(View view)
    {
        activity.onBackClicked();
    }

    final StudentsDegreeRecordListActivity_ activity;
}
