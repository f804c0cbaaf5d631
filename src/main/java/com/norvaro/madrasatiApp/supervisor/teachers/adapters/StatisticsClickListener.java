/*
 * Sends a click on a teacher row's statistics button to showStatistics, which shows that teacher's
 * statistics once a school is known.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.view.View;

class StatisticsClickListener implements View.OnClickListener {
    final row_my_teachers_ row;

    StatisticsClickListener(row_my_teachers_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.showStatistics();
    }
}
