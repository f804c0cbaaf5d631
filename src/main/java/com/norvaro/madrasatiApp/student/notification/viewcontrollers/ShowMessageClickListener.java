package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

/**
 * Click handler for the message button of {@link NotificationMainFragment};
 * calls showMessageTab.
 */
class ShowMessageClickListener implements View.OnClickListener {

  private final NotificationMainFragment fragment;

  ShowMessageClickListener(NotificationMainFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    // Each click swaps in a fresh MessageFragment, so its inbox state restarts.
    fragment.showMessageTab();
  }

}
