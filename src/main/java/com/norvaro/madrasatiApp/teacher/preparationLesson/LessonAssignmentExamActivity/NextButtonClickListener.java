package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

/**
 * Click listener for the "Save and Go Next" button.
 * Delegates to {@link LessonAssignmentExamFragment#saveAndGoNext()}.
 */
class NextButtonClickListener implements View.OnClickListener {

    private final LessonAssignmentExamFragmentWithArgs fragment;

    NextButtonClickListener(LessonAssignmentExamFragmentWithArgs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The date checks and the school-activities confirmation dialog all run inside
        // saveAndGoNext, not in this listener.
        fragment.saveAndGoNext();
    }
}
