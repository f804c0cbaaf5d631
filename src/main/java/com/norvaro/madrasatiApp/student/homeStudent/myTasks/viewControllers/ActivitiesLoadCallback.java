/*
 * Receives the activity list for one MyLocalMainTasks group and stores it there. An empty list or
 * an error marks the group empty instead. Every path ends by calling notifyDataSetChanged on the
 * adapter field of the MyTasksListFragment, so the group is redrawn with its new state.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import app.ui.examassignments.ActivitiesView;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;

import java.util.List;

class ActivitiesLoadCallback implements ActivitiesView {
    final MyTasksListFragment adapter;
    final MyLocalMainTasks tasks;

    ActivitiesLoadCallback(MyTasksListFragment adapter, MyLocalMainTasks tasks) {
        this.adapter = adapter;
        this.tasks = tasks;
    }

    @Override
    public void onError(Throwable t) {
        tasks.setEmpty(true);
        adapter.adapter.notifyDataSetChanged();
    }

    @Override
    public void showActivities(List<Activity> activities) {
        if (activities.isEmpty()) {
            tasks.setEmpty(true);
            adapter.adapter.notifyDataSetChanged();
            return;
        }

        // The whole result goes to setData rather than being appended to getData(), so no paging
        // is built up here as it is in ExamsLoadCallback.
        tasks.setData(activities);
        adapter.adapter.notifyDataSetChanged();
    }
}
