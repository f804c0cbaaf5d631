/*
 * Performs the delayed scroll restore. If the fragment still has its list, it scrolls down by the
 * absolute value of restoreScroll, so both 90 and -90 scroll 90 pixels down.
 */
package app.supervisor.teachers;

class ScrollRunnable implements Runnable {
    final BaseTeachersFragment fragment;

    ScrollRunnable(BaseTeachersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.recyclerView == null) return;

        fragment.recyclerView.getRecyclerView().scrollBy(
                0, fragment.restoreScroll > 0 ? fragment.restoreScroll : -1 * fragment.restoreScroll);
    }
}
