/*
 * Click listener that passes every click to root() on the SubjectsBookListRow_ it was built with;
 * the clicked view is ignored.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class SubjectRowClickListener implements View.OnClickListener {

    final SubjectsBookListRow_ row;

    SubjectRowClickListener(SubjectsBookListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.root();
    }
}
