package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

/**
 * Click listener for the empty state placeholder view.
 * Opens the selection screen to add items, unless the fragment is in show-only mode.
 */
class EmptyStateClickListener implements View.OnClickListener {

    private final LessonAssignmentExamFragment fragment;

    EmptyStateClickListener(LessonAssignmentExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The empty layout stays clickable in show-only mode, so the mode check has to live here.
        if (!fragment.isShowOnly) {
            fragment.openSelectionScreen();
        }
    }
}
