/*
 * Adds each vertical scroll step dy to controller.pendingPage, so that field holds the running net
 * vertical offset in pixels; for example, scrolling 120 down then 40 up adds 80. Horizontal
 * movement and scroll-state changes leave it unchanged.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final TeacherActivityListFragmentBase controller;

    ScrollListener(TeacherActivityListFragmentBase controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        controller.pendingPage += dy;
    }

}
