package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.View;

/**
 * Bound to the previous button, and it moves playback back 5000 ms.
 */
class RewindClickListener
    implements View.OnClickListener
{

    final QuranAssignmentActivity_ activity;

    RewindClickListener(QuranAssignmentActivity_ quranAssignmentActivity_) {
        activity = quranAssignmentActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.seekBackward();
    }

}
