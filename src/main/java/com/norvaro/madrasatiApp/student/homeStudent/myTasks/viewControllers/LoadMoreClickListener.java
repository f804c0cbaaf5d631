package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.view.View;

/**
 * Forwards a click on the attached view to the row's loadMore method.
 */
class LoadMoreClickListener implements View.OnClickListener {
    final row_main_my_tasks_list_ row;

    LoadMoreClickListener(row_main_my_tasks_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.loadMore();

    }
}
