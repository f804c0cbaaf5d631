/*
 * Forwards each click on its view to openSolution of the stored row_exam_assignment_new_ instance.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.view.View;

class OpenSolutionListener implements View.OnClickListener {

    final row_exam_assignment_new_ row;

    OpenSolutionListener(row_exam_assignment_new_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openSolution();
    }

}
