/*
 * Click listener that holds one student row and, on each click, calls that row's onInit hook,
 * whatever view was clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.view.View;

class TrackStudentsRowClickListener implements View.OnClickListener {
    final TrackStudentsListRow_ row;

    TrackStudentsRowClickListener(TrackStudentsListRow_ trackStudentsListRow_) {
        this.row = trackStudentsListRow_;
    }

    @Override
    public void onClick(View view) {
        this.row.onInit();
    }
}
