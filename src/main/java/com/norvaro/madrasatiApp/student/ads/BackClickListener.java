package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

/**
 * Click listener that calls the details activity's close method, which finishes the screen, when
 * the back view is tapped.
 */
class BackClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  BackClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.close();
  }
}
