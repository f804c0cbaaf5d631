/*
 * Action given to the load-status error dialog. It pops the owner's fragment back stack if
 * possible, discarding any exception the pop raises.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class StatusErrorPopBackTask implements Runnable {
  final LessonFeedbackDetailsFragment owner;

  StatusErrorPopBackTask(LessonFeedbackDetailsFragment owner) {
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
