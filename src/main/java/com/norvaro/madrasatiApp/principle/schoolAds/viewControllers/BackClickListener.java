/*
 * Click listener that calls goBack on the AddAdsActivity_ it holds, each time the view it is
 * attached to is clicked.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    BackClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
