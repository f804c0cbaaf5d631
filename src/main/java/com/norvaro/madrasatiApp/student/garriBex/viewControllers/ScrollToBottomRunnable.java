/*
 * Scrolls the owner's recycler, reached through the ScrollButtonListener that posted it, to its
 * last adapter position.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

class ScrollToBottomRunnable implements Runnable {
    final ScrollButtonListener scrollButtonListener;

    ScrollToBottomRunnable(ScrollButtonListener scrollButtonListener) {
        this.scrollButtonListener = scrollButtonListener;
    }

    @Override
    public void run() {
       // The item count is read when the runnable runs, so messages added during the delay are
       // included.
       scrollButtonListener.owner.recyclerView.getRecyclerView()
               .scrollToPosition(scrollButtonListener.owner.recyclerView.getAdapter().getItemCount() - 1);
    }
}
