/*
 * Forwards a tap on the view bound to the back icon to the details activity's goBack, which runs
 * the normal back-press handling.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final LessonFeedBackDetailsActivity_ activity;

  BackClickListener(LessonFeedBackDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
