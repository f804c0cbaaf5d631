package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

/**
 * Runnable executed when the user confirms saving the school activities
 * on the confirmation dialog.
 *
 * <p>Passes the current list items to the {@link LessonItemsTabsActivity}
 * and finishes saving there.</p>
 */
class SaveConfirmRunnable implements Runnable {

    private final LessonAssignmentExamFragment fragment;

    SaveConfirmRunnable(LessonAssignmentExamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts getActivity() without a check, so this runnable needs a LessonItemsTabsActivity host;
     * saveAndGoNext shows the dialog before any host check.
     */
    @Override
    public void run() {
        ((LessonItemsTabsActivity) fragment.getActivity()).setLectureProjects(fragment.itemAdapter.getItems());
        ((LessonItemsTabsActivity) fragment.getActivity()).submitLesson();
    }
}
