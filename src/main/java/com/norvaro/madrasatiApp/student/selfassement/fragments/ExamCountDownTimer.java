/*
 * Android CountDownTimer that writes the remaining exam time into the fragment's timer text view
 * on each tick. When the time runs out, it replaces that text and shows a success dialog whose
 * confirm button is wired to TimeUpConfirmListener, which carries this timer and through it the
 * fragment.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;

import java.util.concurrent.TimeUnit;

class ExamCountDownTimer extends CountDownTimer {
  final QuestionsAnswerFragment fragment;

  ExamCountDownTimer(QuestionsAnswerFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.timer.setText("انتهى الوقت!");
    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
    dialog
        .setTitleText("تم")
        .setConfirmText(fragment.getActivity().getString(R.string.dialog_ok))
        .setContentText("تم إنتهاء وقت الإمتحان")
        .setConfirmClickListener(new TimeUpConfirmListener(this))
        .show();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Splits the remaining time into whole minutes and leftover seconds. For example, 125000 ms
    // gives toMinutes = 2 and 125 - 120 = 5 seconds.
    fragment.timer.setText("" + String.format("%d دقيقة, %d ثانية",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
    ));
  }
}
