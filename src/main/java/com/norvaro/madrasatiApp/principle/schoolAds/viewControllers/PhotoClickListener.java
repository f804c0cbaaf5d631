package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

/**
 * Forwards a click to pickPhoto, which checks the five-attachment limit first.
 */
class PhotoClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    PhotoClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.pickPhoto();
    }
}
