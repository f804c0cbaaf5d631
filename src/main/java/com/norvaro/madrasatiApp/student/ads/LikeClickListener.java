package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

/**
 * Click listener that calls the details activity's likeAd, which sends a like request, when the
 * like button is tapped.
 */
class LikeClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  LikeClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.likeAd();
  }
}
