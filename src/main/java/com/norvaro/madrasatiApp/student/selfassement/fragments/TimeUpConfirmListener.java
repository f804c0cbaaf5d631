/*
 * Confirm handler for the time-up dialog. It dismisses the dialog and then calls
 * exitFragment(true) on the fragment, reached through the timer that created this listener.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

class TimeUpConfirmListener implements SweetAlertDialog.OnSweetClickListener {
  final ExamCountDownTimer timer;

  TimeUpConfirmListener(ExamCountDownTimer timer) {
    this.timer = timer;
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismissWithAnimation();
    timer.fragment.exitFragment(true);
  }
}
