/*
 * Retrofit gives a network or parse failure to onFailure and every HTTP reply to onResponse, where
 * the results are passed on only when both the body and its results exist.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.ArrayList;

import app.assessment.view.TreeView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the children of a tree node to the view. A null body or null results become an empty list.
 */
class TreeByParentCallback implements Callback<GetTreeByParentResponse> {
    final ApiRepository owner;
    final TreeView callback;

    TreeByParentCallback(ApiRepository owner, TreeView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<GetTreeByParentResponse> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<GetTreeByParentResponse> call, Response<GetTreeByParentResponse> response) {
        // An error status has a null body, so the view gets an empty set of tree items instead of
        // an error.
        if (response.body() != null && response.body().getResults() != null) {
            this.callback.onTreeItems(response.body().getResults());
        } else {
            this.callback.onTreeItems(new ArrayList<>());
        }
    }
}
