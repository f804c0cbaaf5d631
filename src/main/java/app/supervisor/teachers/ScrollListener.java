/*
 * Adds each vertical scroll delta to the fragment's scrollOffset. Positive dy means the list moved
 * toward its end, so the sum is the net distance onResume later replays.
 */
package app.supervisor.teachers;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final BaseTeachersFragment fragment;

    ScrollListener(BaseTeachersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        fragment.scrollOffset = fragment.scrollOffset + dy;
    }
}
