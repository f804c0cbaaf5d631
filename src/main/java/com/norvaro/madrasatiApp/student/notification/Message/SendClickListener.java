/*
 * Forwards any click on the view it is attached to into sendMessage() on the held controller, with
 * no other work.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.view.View;

class SendClickListener implements View.OnClickListener {
  final MessageDetailsActivityController_ controller;

  SendClickListener(MessageDetailsActivityController_ controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.sendMessage();
  }
}
