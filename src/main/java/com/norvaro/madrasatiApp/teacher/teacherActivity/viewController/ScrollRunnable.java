/*
 * Scrolls the list vertically by the magnitude of controller.currentPage, negating negative values
 * first: -300 and 300 both scroll by 300. The list view must exist when it runs.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

class ScrollRunnable implements Runnable {
    final TeacherActivityListFragmentBase controller;

    ScrollRunnable(TeacherActivityListFragmentBase controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recyclerView.getRecyclerView().scrollBy(0, controller.currentPage <= 0 ? controller.currentPage *-1 :controller.currentPage);
    }
}
