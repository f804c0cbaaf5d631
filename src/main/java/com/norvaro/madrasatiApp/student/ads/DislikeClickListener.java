/*
 * Click listener that calls the details activity's dislikeAd, which sends a dislike request, when
 * the dislike button is tapped.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

class DislikeClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  DislikeClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dislikeAd();
  }
}
