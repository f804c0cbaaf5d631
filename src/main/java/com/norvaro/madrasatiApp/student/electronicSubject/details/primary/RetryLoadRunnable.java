/*
 * Runnable used as the error dialog's action. Running it calls the activity's goBack, closing the
 * list screen.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

class RetryLoadRunnable
    implements Runnable {
  final PrimarySubjectsListBase activity;

  RetryLoadRunnable(PrimarySubjectsListBase activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.goBack();
  }
}
