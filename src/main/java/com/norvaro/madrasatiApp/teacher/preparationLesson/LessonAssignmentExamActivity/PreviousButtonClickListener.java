package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

/**
 * Click listener for the "Save and Go Back" button.
 * Delegates to {@link LessonAssignmentExamFragment#saveAndGoBack()}.
 */
class PreviousButtonClickListener implements View.OnClickListener {

    private final LessonAssignmentExamFragmentWithArgs fragment;

    PreviousButtonClickListener(LessonAssignmentExamFragmentWithArgs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // saveAndGoBack stores the list without the update-date check that saveAndGoNext applies.
        fragment.saveAndGoBack();
    }
}
