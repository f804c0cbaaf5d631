package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;

/**
 * The edit button of the event options: opens the event in the editor.
 */
class PrevMonthClickListener implements View.OnClickListener {
  final EventOptionsFragment fragment;

  PrevMonthClickListener(EventOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openEditor();
  }
}
