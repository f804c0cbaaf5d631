/*
 * Runnable that pops the back stack of the owner's fragment manager. It does nothing when the
 * manager is null and swallows any exception the pop throws.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class BaseLengthWarningPopBackTask implements Runnable {
    final LessonFeedbackDetailsBaseFragment owner;

    BaseLengthWarningPopBackTask(LessonFeedbackDetailsBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Exceptions are caught so that a pop attempted while the host is in an unsuitable state
        // cannot crash the caller.
        try {
            if (owner.getFragmentManager() != null) {
                owner.getFragmentManager().popBackStack();
            }
        } catch (Exception ignored) {
        }
    }
}
