/*
 * Keeps a running vertical scroll offset in the fragment's pendingPosition by adding each scroll
 * delta.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {

    final BaseEnrichmentsFragment enrichmentsFragment;

    ScrollListener(BaseEnrichmentsFragment baseEnrichmentsFragment) {
        super();
        this.enrichmentsFragment = baseEnrichmentsFragment;
    }

    /**
     * Only defers to the superclass; no state is tracked on scroll state changes.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Deltas add up, e.g. deltas of 30 and then -10 raise pendingPosition by 20.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is delta of current scroll position
        // could be positive or negative
        enrichmentsFragment.pendingPosition += dy;
    }

}
