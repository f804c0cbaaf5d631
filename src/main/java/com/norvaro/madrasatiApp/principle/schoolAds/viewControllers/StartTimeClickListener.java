/*
 * Click listener that forwards each click on its view to pickStartTime of the AddAdsActivity_
 * instance given at construction.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class StartTimeClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    StartTimeClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.pickStartTime();
    }
}
