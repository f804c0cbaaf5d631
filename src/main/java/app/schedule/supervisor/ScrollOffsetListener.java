/*
 * Keeps a running sum of the list's vertical scroll in the fragment, which onResume replays
 * through ScrollByRunnable.
 */
package app.schedule.supervisor;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {

    final ScheduleSupervisorFragment fragment;

    ScrollOffsetListener(ScheduleSupervisorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll state changes are only passed to the superclass and are not tracked.
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Accumulate the vertical scroll offset so it can be restored in onResume
        fragment.scrollOffset += dy;
    }

}
