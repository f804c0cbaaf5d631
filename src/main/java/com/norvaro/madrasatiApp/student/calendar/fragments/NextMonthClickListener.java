package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

/**
 * Forwards any click to the fragment; the clicked view is ignored.
 */
class NextMonthClickListener implements View.OnClickListener {
  final EventOptionsFragment fragment;

  NextMonthClickListener(EventOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.nextMonth();
  }
}
