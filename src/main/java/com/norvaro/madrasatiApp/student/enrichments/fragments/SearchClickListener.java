/*
 * Sends a search button tap to onSearch, which hides the keyboard and reloads page 1 with the
 * current text.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final EnrichmentsFragment owner;

    SearchClickListener(EnrichmentsFragment enrichmentsFragment) {
        owner = enrichmentsFragment;
    }

    @Override
    public void onClick(View v) {
        owner.onSearch();
    }
}
