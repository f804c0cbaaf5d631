/*
 * Forwards any click on the view it is attached to into goBack() on the held controller, with no
 * other work.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final MessageDetailsActivityController_ controller;

  BackClickListener(MessageDetailsActivityController_ controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.goBack();
  }
}
