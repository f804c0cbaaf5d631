/*
 * Sends a click on a teacher row's btnEWallet view to openProfile, which opens the teacher's
 * profile once a school is known.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final row_my_teachers_ row;

    ProfileClickListener(row_my_teachers_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openProfile();
    }
}
