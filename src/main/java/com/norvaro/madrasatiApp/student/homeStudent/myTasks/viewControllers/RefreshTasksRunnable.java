/*
 * Runs 600 ms after a short refresh posted by MyTasksView.refreshTasks. It hides the loading bar
 * and then shows either the list or the empty container, based on the data the group already
 * holds, without loading anything.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.view.View;

class RefreshTasksRunnable implements Runnable {
    final MyTasksView view;

    RefreshTasksRunnable(MyTasksView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadingBar.setVisibility(View.GONE);
        if (view.tasks.getData().isEmpty()) {
            view.listContainer.setVisibility(View.GONE);
            view.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            view.listContainer.setVisibility(View.VISIBLE);
            view.emptyContainer.setVisibility(View.GONE);
        }
    }
}
