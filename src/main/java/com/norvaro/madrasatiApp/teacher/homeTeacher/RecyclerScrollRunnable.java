/*
 * Restores the list position saved by SubjectsListFragment.onResume, scrolling down by the size of
 * pendingScroll whatever its sign, so -120 scrolls 120 pixels down.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

class RecyclerScrollRunnable implements Runnable {
    final SubjectsListFragment owner;

    RecyclerScrollRunnable(SubjectsListFragment subjectsListFragment) {
        owner = subjectsListFragment;
    }

    @Override
    public void run() {
        owner.recyclerView.getRecyclerView()
                .scrollBy(0, owner.pendingScroll > 0 ? owner.pendingScroll : owner.pendingScroll * -1);
    }
}
