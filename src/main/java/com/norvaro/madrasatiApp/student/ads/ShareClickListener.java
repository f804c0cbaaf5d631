package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

/**
 * Click listener that calls the details activity's shareAd, which opens a share dialog for this
 * ad.
 */
class ShareClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  ShareClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.shareAd();
  }
}
