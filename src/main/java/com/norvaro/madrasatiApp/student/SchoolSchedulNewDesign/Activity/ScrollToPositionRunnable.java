/*
 * Scrolls the fragment's inner RecyclerView vertically by its stored scrollY offset.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

class ScrollToPositionRunnable implements Runnable {
    final ScheduleProjectsFragment fragment;

    ScrollToPositionRunnable(ScheduleProjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null list wrapper leaves nothing to scroll, so the runnable does nothing. Otherwise
        // both -300 and 300 scroll down by 300 pixels.
        if (fragment.recyclerView == null)
            return;
        // Scrolls by the absolute value of the stored offset
        fragment.recyclerView.getRecyclerView()
                .scrollBy(0, fragment.scrollY <= 0 ? fragment.scrollY * -1 : fragment.scrollY);
    }
}
