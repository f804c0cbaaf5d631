package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

/**
 * The delete button of the event options: asks before deleting the event.
 */
class NextMonthClickListener implements View.OnClickListener {
  final EventOptionsFragment fragment;

  NextMonthClickListener(EventOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.confirmDelete();
  }
}
