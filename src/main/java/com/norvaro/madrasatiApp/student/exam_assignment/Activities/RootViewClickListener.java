/*
 * Click handler that forwards a tap on a row's root view to that row's openActivity method.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.view.View;

class RootViewClickListener implements View.OnClickListener {

    final row_activity_list_ row;

    RootViewClickListener(row_activity_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openActivity();
    }

}
