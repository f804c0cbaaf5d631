package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

/**
 * Click handler for the new message button of {@link NotificationFragment};
 * calls openNewMessage.
 */
class NewMessageClickListener implements View.OnClickListener {

  private final NotificationFragment fragment;

  NewMessageClickListener(NotificationFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    // Whether a dialog or the send screen opens depends on cameFromParentHome, which comes from
    // the arguments.
    fragment.openNewMessage();
  }

}
