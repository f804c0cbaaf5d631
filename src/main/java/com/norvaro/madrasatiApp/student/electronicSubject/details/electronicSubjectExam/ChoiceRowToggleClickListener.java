/*
 * Forwards every click straight to the held row's notifyAnswerSelected, skipping the radioButton
 * and checkBox entry points.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ChoiceRowToggleClickListener implements View.OnClickListener {
    final QuestionChoiceRow_ row;

    ChoiceRowToggleClickListener(QuestionChoiceRow_ holder) {
        row = holder;
    }

    @Override
    public void onClick(View view) {
        row.notifyAnswerSelected();
    }
}
