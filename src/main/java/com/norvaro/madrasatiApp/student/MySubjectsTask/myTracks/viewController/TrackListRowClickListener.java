/*
 * Click handler that opens the lessons of the row it was given by calling that row's
 * openTrackLessons.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.view.View;

class TrackListRowClickListener implements View.OnClickListener {
    final TrackListRow_ row;

    TrackListRowClickListener(TrackListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openTrackLessons();
    }
}
