/*
 * Passes a tap on the send button to the details activity's sendMessage, which validates the input
 * and posts the reply.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class SendClickListener implements View.OnClickListener {
  final LessonFeedBackDetailsActivity_ activity;

  SendClickListener(LessonFeedBackDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.sendMessage();
  }
}
