/*
 * Forwards every click on its view to the held row's checkBox method, ignoring which view was
 * clicked.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ChoiceRowSelectClickListener implements View.OnClickListener {
    final QuestionChoiceRow_ row;

    ChoiceRowSelectClickListener(QuestionChoiceRow_ holder) {
        row = holder;
    }

    @Override
    public void onClick(View view) {
        row.checkBox();
    }
}
