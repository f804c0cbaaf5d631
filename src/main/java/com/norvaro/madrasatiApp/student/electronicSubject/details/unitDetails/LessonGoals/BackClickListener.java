/*
 * Forwards a click on whatever view it is attached to into the activity's goBack, which leaves the
 * screen through onBackPressed.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final LessonGoalsActivity_ activity;

    BackClickListener(LessonGoalsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
