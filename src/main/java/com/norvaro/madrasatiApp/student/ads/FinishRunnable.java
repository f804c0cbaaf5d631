/*
 * Runnable that finishes the activity held by the given DeleteAdsCallback after a successful
 * delete.
 */
package com.norvaro.madrasatiApp.student.ads;

class FinishRunnable implements Runnable {
  final DeleteAdsCallback activity;

  FinishRunnable(DeleteAdsCallback activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.activity.finish();
  }
}
