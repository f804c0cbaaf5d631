/*
 * Replays the fragment's pendingScroll on its list; onResume posts it after rebuilding the list.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

class ScrollRunnable implements Runnable {
    final LessonPreparationBaseFragment fragment;

    ScrollRunnable(LessonPreparationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Scrolls by the magnitude of pendingScroll, so 300 and -300 both scroll 300 px toward the
        // end.
        this.fragment.recyclerView.getRecyclerView().scrollBy(0, this.fragment.pendingScroll > 0 ? this.fragment.pendingScroll : this.fragment.pendingScroll * -1);
    }
}
