/*
 * Scrolls the fragment's list vertically by an amount taken from its savedPosition, doing nothing
 * if the list view is null.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

class ScrollRunnable implements Runnable {

    final BaseEnrichmentsFragment enrichmentsFragment;

    ScrollRunnable(BaseEnrichmentsFragment baseEnrichmentsFragment) {
        super();
        this.enrichmentsFragment = baseEnrichmentsFragment;
    }

    @Override
    public void run() {
        SuperRecyclerView recyclerView = this.enrichmentsFragment.recyclerView;
        if (recyclerView == null)
            return;
        // Both branches pass a non-negative amount: a savedPosition of 120 scrolls by 120, and
        // -120 also scrolls by 120.
        if (enrichmentsFragment.savedPosition > 0)
            recyclerView.getRecyclerView().scrollBy(0, enrichmentsFragment.savedPosition);
        else
            recyclerView.getRecyclerView().scrollBy(0, -1 * enrichmentsFragment.savedPosition);
    }

}
