/*
 * Forwards a click to refreshIfStale of the row_main_my_tasks_list_ given at construction.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.view.View;

class RefreshIfStaleClickListener implements View.OnClickListener {
    final row_main_my_tasks_list_ row;

    RefreshIfStaleClickListener(row_main_my_tasks_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.refreshIfStale();

    }
}
