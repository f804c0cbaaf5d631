/*
 * Click listener that calls pickEndDate on the AddAdsActivity_ it holds, each time the view it is
 * attached to is clicked.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class EndDateClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    EndDateClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.pickEndDate();
    }
}
