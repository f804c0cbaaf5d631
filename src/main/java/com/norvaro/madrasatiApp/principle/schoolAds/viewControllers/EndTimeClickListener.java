/*
 * Click listener that calls pickEndTime on the AddAdsActivity_ it holds, each time the view it is
 * attached to is clicked.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    EndTimeClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.pickEndTime();
    }
}
