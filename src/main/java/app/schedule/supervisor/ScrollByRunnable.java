/*
 * Restores the saved scroll position by scrolling the list by the absolute value of
 * pendingScrollOffset, so -120 and 120 both scroll by 120.
 */
package app.schedule.supervisor;

class ScrollByRunnable implements Runnable {

    final ScheduleSupervisorFragment fragment;

    ScrollByRunnable(ScheduleSupervisorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scheduleRecyclerView.scrollBy(0, fragment.pendingScrollOffset <= 0 ? fragment.pendingScrollOffset * (-1) : fragment.pendingScrollOffset);
    }

}
