/*
 * Click handler that forwards a tap on a row's tec_not layout to that row's showExamDialog.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.view.View;

class TecNotClickListener implements View.OnClickListener {

    final row_activity_list_ row;

    TecNotClickListener(row_activity_list_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.showExamDialog();
    }

}
