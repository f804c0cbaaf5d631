/*
 * Forwards a click on any view it is attached to to openItem of the row_chiled_my_tasks_list_
 * given at construction.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.view.View;

class ChildTaskClickListener implements View.OnClickListener {
    final row_chiled_my_tasks_list_ row;

    ChildTaskClickListener(row_chiled_my_tasks_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openItem();

    }
}
