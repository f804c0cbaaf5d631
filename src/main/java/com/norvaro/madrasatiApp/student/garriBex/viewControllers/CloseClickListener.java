/*
 * Click listener that forwards each click to closeScreen on the activityTeacherQuestions_ instance
 * given at construction, whatever view was clicked.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final activityTeacherQuestions_ activity;

    CloseClickListener(activityTeacherQuestions_ activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.closeScreen();
    }
}
