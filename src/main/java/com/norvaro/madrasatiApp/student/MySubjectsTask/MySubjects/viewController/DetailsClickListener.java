/*
 * Click handler that forwards every click on its view to the bound row's openDetails.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
    final MySubjectsListRow_ row;

    DetailsClickListener(MySubjectsListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openDetails();
    }
}
