/*
 * Forwards a click to refreshTasks of the row_main_my_tasks_list_ given at construction.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.view.View;

class RefreshTasksClickListener implements View.OnClickListener {
    final row_main_my_tasks_list_ row;

    RefreshTasksClickListener(row_main_my_tasks_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.refreshTasks();

    }
}
