/*
 * Scrolls the owner's list down by the size of its scrollOffset, so a negative offset such as -120
 * scrolls by 120.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

class ScrollToOffsetRunnable implements Runnable {

    final TrackListBaseFragment owner;

    ScrollToOffsetRunnable(TrackListBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recycler.getRecyclerView().scrollBy(0, owner.scrollOffset > 0 ? owner.scrollOffset : owner.scrollOffset * -1);

    }
}
