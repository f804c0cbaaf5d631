/*
 * Forwards every click on the view it is attached to into the held activity's onBackClicked, so
 * that activity decides what going back means.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.view.View;

class ActivityBackClickListener implements View.OnClickListener
{
    final CopiedLessonContentActivity_ activity;

    ActivityBackClickListener(CopiedLessonContentActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackClicked();
    }
}
