/*
 * Click listener that calls the details activity's editAd, which opens the edit screen and
 * finishes the details screen.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

class EditClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  EditClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.editAd();
  }
}
