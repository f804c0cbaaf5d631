/*
 * Action given to the short-message warning dialog. When run, it pops the owner's fragment back
 * stack if a manager exists, ignoring any exception.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class LengthWarningPopBackTask implements Runnable {
  final LessonFeedbackDetailsFragment owner;

  LengthWarningPopBackTask(LessonFeedbackDetailsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      if (owner.getFragmentManager() != null) {
        owner.getFragmentManager().popBackStack();
      }
    } catch (Exception ignored) {
    }
  }
}
