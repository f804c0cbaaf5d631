/*
 * Click listener that calls sendReply on the activityTeacherQuestions_ activity given at
 * construction, ignoring which view was clicked.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
    final activityTeacherQuestions_ activity;

    SendClickListener(activityTeacherQuestions_ activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.sendReply();
    }
}
