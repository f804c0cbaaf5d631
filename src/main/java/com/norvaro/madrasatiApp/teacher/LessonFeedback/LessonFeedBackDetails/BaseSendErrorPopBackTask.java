/*
 * Runnable that pops the owner's fragment manager back stack. It is skipped when no manager is
 * available, and any exception from the pop is ignored.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class BaseSendErrorPopBackTask implements Runnable {
    final LessonFeedbackDetailsBaseFragment owner;

    BaseSendErrorPopBackTask(LessonFeedbackDetailsBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any failure from the pop is swallowed, so running this task never propagates an error to
        // whoever invoked it.
        try {
            if (owner.getFragmentManager() != null) {
                owner.getFragmentManager().popBackStack();
            }
        } catch (Exception ignored) {
        }
    }
}
