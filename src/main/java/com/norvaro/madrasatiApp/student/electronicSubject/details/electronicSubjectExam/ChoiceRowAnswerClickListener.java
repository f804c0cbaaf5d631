/*
 * Forwards every click on its view to the held row's radioButton method; which view was clicked is
 * ignored.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ChoiceRowAnswerClickListener implements View.OnClickListener {
    final QuestionChoiceRow_ row;

    ChoiceRowAnswerClickListener(QuestionChoiceRow_ holder) {
        row = holder;
    }

    @Override
    public void onClick(View view) {
        row.radioButton();
    }
}
