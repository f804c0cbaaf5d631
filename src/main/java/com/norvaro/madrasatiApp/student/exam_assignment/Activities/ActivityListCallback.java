/*
 * Retrofit callback for the activity list request of ActivityListFragment. Transport failures go
 * to the fragment's onError, and every response goes to showActivities.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivityListCallback implements Callback<GetActivityRes> {

    final ActivityListFragment fragment;

    ActivityListCallback(ActivityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GetActivityRes> call, Throwable t) {

        fragment.onError(t);
    }

    @Override
    public void onResponse(Call<GetActivityRes> call, Response<GetActivityRes> response) {

        // A null body, which Retrofit gives for non-2xx responses, and a null or empty list all
        // become an empty list. The fragment then shows its empty view instead of an error.
        if (response.body() != null && response.body().getList() != null && !response.body().getList().isEmpty()) {
            fragment.showActivities(response.body().getList());
        } else {
            fragment.showActivities(new ArrayList<Activity>());
        }
    }
}
