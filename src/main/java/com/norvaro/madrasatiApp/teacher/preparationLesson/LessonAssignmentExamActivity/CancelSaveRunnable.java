package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

/**
 * Runnable executed when the user cancels the save confirmation dialog
 * for school activities. No action is performed on cancellation.
 */
class CancelSaveRunnable implements Runnable {

    /**
     * Exists only to fill the dialog's cancel callback; the fragment reference is never read.
     */
    private final LessonAssignmentExamFragment fragment;

    CancelSaveRunnable(LessonAssignmentExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // No action on cancel
    }
}
