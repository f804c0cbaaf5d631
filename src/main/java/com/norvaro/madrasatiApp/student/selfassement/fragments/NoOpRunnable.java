/*
 * Runnable whose run does nothing; it stores the fragment but never reads it.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

class NoOpRunnable implements Runnable {
  final QuestionsAnswerFragment fragment;

  NoOpRunnable(QuestionsAnswerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
  }
}
