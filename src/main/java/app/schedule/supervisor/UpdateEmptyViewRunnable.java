/*
 * Ends the short loading pause that refreshIfStale starts: it hides the progress bar and shows
 * either the list or the empty view, depending on whether the adapter has rows.
 */
package app.schedule.supervisor;

import android.view.View;

class UpdateEmptyViewRunnable implements Runnable {

    final ScheduleSupervisorFragment fragment;

    UpdateEmptyViewRunnable(ScheduleSupervisorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the work when the view was destroyed during the 600 ms delay, since the view
        // fields are null then.
        if (fragment.progressBar == null) {
            return;
        }

        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.adapter == null || fragment.adapter.getItems() == null || fragment.adapter.getItems().isEmpty()) {
            fragment.scheduleRecyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.scheduleRecyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

}
