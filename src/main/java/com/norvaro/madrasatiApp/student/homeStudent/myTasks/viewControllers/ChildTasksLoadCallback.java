/*
 * Handles the Retrofit reply for a section loaded by loadTasksByStatus, and replaces the section's
 * data with the returned results. An empty body, an empty result list or a network failure marks
 * the section empty and gives it a fresh empty list instead. Every outcome redraws the fragment's
 * adapter.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyChiledTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChildTasksLoadCallback implements Callback<MyTasksBaseResponse<MyChiledTasks>> {
    final MyTasksListFragment fragment;
    final MyLocalMainTasks task;

    ChildTasksLoadCallback(MyTasksListFragment fragment, MyLocalMainTasks task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<MyChiledTasks>> call, Throwable t) {
        task.setEmpty(true);
        task.setData(new ArrayList<>());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<MyChiledTasks>> call, Response<MyTasksBaseResponse<MyChiledTasks>> response) {
        // Retrofit's body() is null for a non-2xx response, so HTTP error statuses land in the
        // empty branch and not in onFailure.
        if (response.body() != null && response.body().getResults() != null && !response.body().getResults().isEmpty()) {
            task.setData(response.body().getResults());
            fragment.adapter.notifyDataSetChanged();
        } else {
            task.setEmpty(true);
            task.setData(new ArrayList<>());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
