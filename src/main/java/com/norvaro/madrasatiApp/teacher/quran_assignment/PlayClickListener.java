/*
 * Handles taps on the play button by calling startPlayback, which toggles the shared player for
 * the activity's audioPath.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.View;

class PlayClickListener
    implements View.OnClickListener
{

    final QuranAssignmentActivity_ activity;

    PlayClickListener(QuranAssignmentActivity_ quranAssignmentActivity_) {
        activity = quranAssignmentActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.startPlayback();
    }

}
