package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.initLevels.model.StagesResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the child-stage fetch started by one row.
 */
class StagesCallback extends LoggingCallback<StagesResponse> {

    final StageSpinnerRow row;

    StagesCallback(StageSpinnerRow row) {
        this.row = row;
    }

    @Override
    public void onFailure(Call<StagesResponse> call, Throwable t) {
        // A failure is only logged: no row is added and nothing is submitted.
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<StagesResponse> call, Response<StagesResponse> response) {
        super.onResponse(call, response);
        // A null body, an unsuccessful result or an empty list all mean there is no further level.
        // Rows left from an earlier pick are dropped and the current choices are submitted instead
        // of adding a row.
        if (response.body() != null && response.body().isSuccess() && !response.body().getResults().isEmpty()) {
            row.onStagesLoaded(response.body().getResults());
        } else {
            row.container.removeRowsBefore(row.previousRow);
            row.container.submitSelection();
        }
    }
}
