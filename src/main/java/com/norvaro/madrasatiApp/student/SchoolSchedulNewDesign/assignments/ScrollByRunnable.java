package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments;

/**
 * Scrolls the list back by the offset saved before the fragment was paused.
 */
class ScrollByRunnable implements Runnable
{
    final AssignmentsFragment owner;
    ScrollByRunnable(AssignmentsFragment owner) {this.owner = owner;}

    @Override
    public void run()
    {
        // The view can be gone by the time this runs, since the recycler field is cleared when the
        // view is destroyed.
        if(owner.recycler == null)
            return;
        // Only the magnitude of pendingScroll is passed, so a saved offset of -300 scrolls by
        // +300, the same as 300.
        owner.recycler.getRecyclerView().scrollBy(0, owner.pendingScroll > 0 ? owner.pendingScroll : owner.pendingScroll * -1);
    }
}
