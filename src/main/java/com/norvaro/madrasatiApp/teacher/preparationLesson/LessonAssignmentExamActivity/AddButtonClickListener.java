package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

/**
 * Click listener for the "Add Activity" button.
 * Opens the selection screen to choose items from the item bank.
 */
class AddButtonClickListener implements View.OnClickListener {

    private final LessonAssignmentExamFragmentWithArgs fragment;

    AddButtonClickListener(LessonAssignmentExamFragmentWithArgs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        // There is no show-only check here; in that mode the add button is hidden by
        // setupEmptyView and setupRecyclerView.
        fragment.openSelectionScreen();
    }
}
