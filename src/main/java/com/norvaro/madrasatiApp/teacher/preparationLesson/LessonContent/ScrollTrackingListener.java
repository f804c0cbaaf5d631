/*
 * Adds each vertical scroll delta to the fragment's scrollOffset so onResume can replay it;
 * scrolling down 200 and then up 50 leaves 150. Scroll-state changes only call the superclass.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import androidx.recyclerview.widget.RecyclerView;

class ScrollTrackingListener extends RecyclerView.OnScrollListener {
    private final BaseLessonContentFragment fragment;

    ScrollTrackingListener(BaseLessonContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.scrollOffset += dy;
    }
}
