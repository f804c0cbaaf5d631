/*
 * Handles the response for a group's standard task list. It stores the first list of the body as
 * the group's data, or marks the group empty on failure or on a missing or empty list. Both paths
 * redraw through the MyTasksListFragment adapter. It sets no paging info or load-more progress.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.ResponseMyTasks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TasksLoadCallback implements Callback<ResponseMyTasks> {
    final MyTasksListFragment adapter;
    final MyLocalMainTasks tasks;

    TasksLoadCallback(MyTasksListFragment adapter, MyLocalMainTasks tasks) {
        this.adapter = adapter;
        this.tasks = tasks;
    }

    @Override
    public void onFailure(Call<ResponseMyTasks> call, Throwable t) {
        tasks.setEmpty(true);
        adapter.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Call<ResponseMyTasks> call, Response<ResponseMyTasks> response) {
        // A body with no status counts as empty, even if its first list has items.
        if (response.body() == null || response.body().getStatus() == null || response.body().getFirstList() == null || response.body().getFirstList().isEmpty()) {
            tasks.setEmpty(true);
            adapter.adapter.notifyDataSetChanged();
            return;
        }

        // The first list replaces the group's data rather than being appended to it.
        tasks.setData(response.body().getFirstList());
        adapter.adapter.notifyDataSetChanged();
    }
}
