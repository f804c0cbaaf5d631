package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.ArrayList;

import app.assessment.view.TreeChildrenView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the children of a subject's tree node to the list view. A null body or null results
 * become an empty list.
 */
class TreeByParentListCallback implements Callback<GetTreeByParentResponse> {
    final ApiRepository owner;
    final TreeChildrenView callback;

    TreeByParentListCallback(ApiRepository owner, TreeChildrenView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<GetTreeByParentResponse> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<GetTreeByParentResponse> call, Response<GetTreeByParentResponse> response) {
        if (response.body() != null && response.body().getResults() != null) {
            this.callback.onTreeChildren(response.body().getResults());
        } else {
            this.callback.onTreeChildren(new ArrayList<>());
        }
    }
}
