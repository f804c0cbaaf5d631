/*
 * Sends a click on a teacher row's evaluation button to onEvaluationClick, which opens that
 * teacher's evaluations without needing a school.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.view.View;

class EvaluationClickListener implements View.OnClickListener {
    final row_my_teachers_ row;

    EvaluationClickListener(row_my_teachers_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.onEvaluationClick();
    }
}
