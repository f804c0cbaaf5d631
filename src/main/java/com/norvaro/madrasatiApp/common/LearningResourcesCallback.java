/*
 * Retrofit callback that sends learning resources to a LearningResourcesView. A network failure
 * goes to onError. A response with no body, a null list or an empty list produces a fresh empty
 * ArrayList instead, so showLearningResources never receives null.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.enrichments.model.GetLearningResourcesRes;

import java.util.ArrayList;

import app.ui.enrichments.LearningResourcesView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LearningResourcesCallback implements Callback<GetLearningResourcesRes> {
    final ApiRepository repository;
    final LearningResourcesView view;

    LearningResourcesCallback(ApiRepository repo, LearningResourcesView view) {
        this.repository = repo;
        this.view = view;
    }

    @Override
    public void onFailure(Call<GetLearningResourcesRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<GetLearningResourcesRes> call, Response<GetLearningResourcesRes> response) {
        if (response.body() == null || response.body().getResourceList() == null
                || response.body().getResourceList().isEmpty())
            view.showLearningResources(new ArrayList<>());
        else
            view.showLearningResources(response.body().getResourceList());
    }
}
