/*
 * Runnable that returns the owner to the previous back-stack entry through its fragment manager. A
 * null manager is skipped, and any thrown exception is discarded.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class BaseStatusErrorPopBackTask implements Runnable {
    final LessonFeedbackDetailsBaseFragment owner;

    BaseStatusErrorPopBackTask(LessonFeedbackDetailsBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Catching everything here keeps the task harmless if the back stack cannot be popped at
        // the moment it runs.
        try {
            if (owner.getFragmentManager() != null) {
                owner.getFragmentManager().popBackStack();
            }
        } catch (Exception ignored) {
        }
    }
}
