/*
 * A click listener that, for any clicked view, calls notifyAttachmentClicked on the AdsListRow_ it
 * was built with.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

class AdsListRowClickListener implements android.view.View.OnClickListener {
	
	final AdsListRow_ adsRow;
	
	AdsListRowClickListener(AdsListRow_ adsRow) {
		this.adsRow = adsRow;
	}

	@Override
	public void onClick(View view) {
		adsRow.notifyAttachmentClicked();
	}
}
