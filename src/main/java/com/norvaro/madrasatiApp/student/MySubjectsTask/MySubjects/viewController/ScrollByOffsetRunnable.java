/*
 * Scrolls the fragment's list vertically by the offset held in its currentPage, which
 * ScrollTrackingListener builds up from scroll deltas. It does nothing when the list view is not
 * set.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

class ScrollByOffsetRunnable implements Runnable {

    final MySubjectsFragment owner;

    ScrollByOffsetRunnable(MySubjectsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        SuperRecyclerView superRecyclerView = owner.recyclerView;
        if (superRecyclerView == null) {
            return;
        }
        RecyclerView list = superRecyclerView.getRecyclerView();
        int offset = owner.currentPage;
        // A negative offset is flipped, so -120 scrolls by 120, the same as 120.
        if (offset <= 0) {
            offset = offset *-1;
        }
        list.scrollBy(0, offset);
    }
}
