/*
 * Handles taps on the back view by calling goBack on the activity it was created with, which
 * leaves the screen.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final QuranAssignmentActivity_ activity;

    BackClickListener(QuranAssignmentActivity_ quranAssignmentActivity_) {
        activity = quranAssignmentActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
