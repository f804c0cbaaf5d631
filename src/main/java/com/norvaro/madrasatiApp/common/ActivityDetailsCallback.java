/*
 * Passes the Retrofit result of an activity-details request to an ActivityDetailsView, together
 * with the Activity it was requested for. A transport failure goes to onError, and any HTTP
 * response, even one without a body, goes to onActivityDetails.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

import app.assessment.view.ActivityDetailsView;
import retrofit2.Call;
import retrofit2.Response;

class ActivityDetailsCallback implements retrofit2.Callback<GetActivityDetailsRes> {
    final ApiRepository repository;
    final ActivityDetailsView view;
    final Activity activity;

    ActivityDetailsCallback(ApiRepository repository, ActivityDetailsView view, Activity activity) {
        this.repository = repository;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GetActivityDetailsRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<GetActivityDetailsRes> call, Response<GetActivityDetailsRes> response) {
        // Retrofit gives no body for a non-2xx reply, so onActivityDetails must accept a null
        // result alongside the activity.
        if(response.body()==null){
            view.onActivityDetails(null, activity);
            return;
        }
        view.onActivityDetails(response.body(), activity);
    }
}
