/*
 * Click listener that calls pickDocument on the AddAdsActivity_ it holds, each time the view it is
 * attached to is clicked.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class DocumentClickListener implements View.OnClickListener {

    final AddAdsActivity_ activity;

    DocumentClickListener(AddAdsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.pickDocument();
    }
}
