/*
 * Action given to the submit-failure dialog. It pops the owner's fragment back stack when a
 * manager is present and swallows any exception from the pop.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

class SendErrorPopBackTask implements Runnable {
  final LessonFeedbackDetailsFragment owner;

  SendErrorPopBackTask(LessonFeedbackDetailsFragment owner) {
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
