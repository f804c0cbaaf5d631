/*
 * Sends a click on the back view of TeacherSubjectActivity_ to its onBackClicked, the same path as
 * the system back button.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.View;

class TeacherSubjectsBackListener
    implements android.view.View.OnClickListener
{

    TeacherSubjectsBackListener(TeacherSubjectActivity_ teachersubjectactivity_)
    {
        activity = teachersubjectactivity_;
    }

    public void onClick(View view)
    {
        activity.onBackClicked();
    }

    final TeacherSubjectActivity_ activity;
}
