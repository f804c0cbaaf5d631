/*
 * When run, scrolls the schools fragment's inner RecyclerView down by savedScrollPosition pixels.
 * It does nothing if the fragment's list wrapper is not set yet.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import androidx.recyclerview.widget.RecyclerView;

class ScrollByRunnable implements Runnable {

    final SupervisorSchoolsFragment fragment;

    ScrollByRunnable(SupervisorSchoolsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        if (fragment.recyclerView == null) {
            return;
        }

        RecyclerView recyclerViewQuotes = fragment.recyclerView.getRecyclerView();
        recyclerViewQuotes.scrollBy(0, fragment.savedScrollPosition);
    }
}
