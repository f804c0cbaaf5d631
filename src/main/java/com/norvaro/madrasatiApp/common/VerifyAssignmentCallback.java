package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

import app.ui.examassignments.AssignmentVerificationView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the whole body to the view. A null body arrives as a null result rather than an error;
 * only network failures reach onError.
 */
class VerifyAssignmentCallback implements Callback<VerifyAssignmentResponse> {
    final ApiRepository repository;
    final AssignmentVerificationView listener;

    VerifyAssignmentCallback(ApiRepository repo, AssignmentVerificationView listener) {
        this.repository = repo;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<VerifyAssignmentResponse> call, Throwable t) {
        listener.onError(t);
    }

    @Override
    public void onResponse(Call<VerifyAssignmentResponse> call, Response<VerifyAssignmentResponse> response) {
        if (response.body() == null) {
            listener.showVerificationResult(null);
            return;
        }

        listener.showVerificationResult(response.body());

    }
}
