/*
 * Click handler that forwards every click on its view to the bound row's openExams.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class ExamsClickListener implements View.OnClickListener {
    final MySubjectsListRow_ row;

    ExamsClickListener(MySubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openExams();
    }
}
