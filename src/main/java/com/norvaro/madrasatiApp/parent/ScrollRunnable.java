/*
 * Scrolls the calendar fragment's recycler view vertically by the absolute value of its
 * scrollPosition field, so -120 and 120 both scroll by +120. owner.recyclerView must be non-null
 * when this runs.
 */
package com.norvaro.madrasatiApp.parent;

import androidx.recyclerview.widget.RecyclerView;

class ScrollRunnable implements Runnable {
    final ParentCalendarFragment owner;

    ScrollRunnable(ParentCalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = owner.recyclerView;
        recyclerView.scrollBy(
            0,
            owner.scrollPosition <= 0 ? (owner.scrollPosition * -1) : owner.scrollPosition
        );
    }
}
