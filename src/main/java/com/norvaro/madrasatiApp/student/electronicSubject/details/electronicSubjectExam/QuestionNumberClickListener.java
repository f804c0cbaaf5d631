/*
 * Forwards every click to the held row's onItemClick without looking at the clicked view.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class QuestionNumberClickListener implements View.OnClickListener {
    final QuestionNumberRow_ row;

    QuestionNumberClickListener(QuestionNumberRow_ holder) {
        row = holder;
    }

    @Override
    public void onClick(View view) {
        row.onItemClick();
    }
}
