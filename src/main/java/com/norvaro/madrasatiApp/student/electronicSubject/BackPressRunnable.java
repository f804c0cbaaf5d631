/*
 * Runnable that calls goBack on the subjects activity; it serves as the action of the error dialog
 * shown by onError.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

class BackPressRunnable implements Runnable {
  final ElectronicSubjectsActivity activity;

  BackPressRunnable(ElectronicSubjectsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.goBack();
  }
}
