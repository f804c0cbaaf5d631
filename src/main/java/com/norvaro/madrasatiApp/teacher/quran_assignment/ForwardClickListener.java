/*
 * Handles taps on the next button by calling seekForward on the activity, which skips ahead 5000
 * ms in the current track.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.View;

class ForwardClickListener
    implements View.OnClickListener
{

    final QuranAssignmentActivity_ activity;

    ForwardClickListener(QuranAssignmentActivity_ quranAssignmentActivity_) {
        activity = quranAssignmentActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.seekForward();
    }

}
