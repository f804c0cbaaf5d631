package com.norvaro.madrasatiApp.student.ads;

/**
 * A deferred back press, handed to App.showMessageWithAction when an ad cannot be shown.
 */
class BackPressRunnable implements Runnable {
  final AdsDetailsBaseActivity activity;

  BackPressRunnable(AdsDetailsBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onBackPressed();
  }
}
