package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import java.util.ArrayList;

import app.ui.examassignments.ActivitiesView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivityTasksListCallback implements Callback<MyTasksBaseResponse<Activity>> {
    final ApiRepository owner;
    final ActivitiesView callback;

    ActivityTasksListCallback(ApiRepository owner, ActivitiesView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<Activity>> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<Activity>> call, Response<MyTasksBaseResponse<Activity>> response) {
        // A null body, null results or an empty list all collapse to a new empty list, so the view
        // never receives null.
        if(response.body() != null && response.body().getResults() != null && !response.body().getResults().isEmpty()) {
            this.callback.showActivities(response.body().getResults());
        } else {
            this.callback.showActivities(new ArrayList<>());
        }

    }

}
