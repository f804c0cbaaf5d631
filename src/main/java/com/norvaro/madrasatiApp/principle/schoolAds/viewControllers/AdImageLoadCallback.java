/*
 * Picasso callback for one ads list row: on either outcome it hides the row's progress bar, and on
 * failure it also puts the launcher drawable into the row's image.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.view.View;

import com.norvaro.madrasatiApp.R;

class AdImageLoadCallback implements com.squareup.picasso.Callback {

    final AdsListRow holder;

    AdImageLoadCallback(AdsListRow holder) {
        this.holder = holder;
    }

    // image failed to load: show the app icon instead
    @Override
    public void onError() {
        holder.image.setImageResource(R.drawable.ic_launcher);
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
