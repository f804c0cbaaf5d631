/*
 * Scrolls the fragment's list vertically by the absolute value of pendingScrollBy, so 300 and -300
 * both scroll 300 pixels. BaseLessonContentFragment.onResume posts it to restore the list's
 * position.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import androidx.recyclerview.widget.RecyclerView;

class AutoScrollRunnable implements Runnable {
    private final BaseLessonContentFragment fragment;

    AutoScrollRunnable(BaseLessonContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = this.fragment.recycler.getRecyclerView();
        int max = this.fragment.pendingScrollBy;
        if (max <= 0) {
            max *= -1;
        }
        recyclerView.scrollBy(0, max);
    }
}
