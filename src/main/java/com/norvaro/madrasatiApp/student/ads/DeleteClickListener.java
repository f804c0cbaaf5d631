/*
 * Click listener that calls the details activity's deleteAd when the delete view is tapped,
 * starting the server request.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
  final AdsDetailsActivity_ activity;

  DeleteClickListener(AdsDetailsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.deleteAd();
  }
}
