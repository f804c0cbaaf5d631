package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

import app.ui.examassignments.AssignmentVerificationResultView;
import retrofit2.Response;

 /**
  * Retrofit calls onResponse for error HTTP statuses too. body() is then null, and the view gets
  * null instead of an error.
  */
 class VerifyAssignmentCallback implements retrofit2.Callback<VerifyAssignmentResponse> {

    final  ApiRepository repository;
    final AssignmentVerificationResultView view;
    VerifyAssignmentCallback(ApiRepository repository, AssignmentVerificationResultView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onFailure(retrofit2.Call<VerifyAssignmentResponse> call, Throwable t) {

        view.onError(t);

    }

    @Override
    public void onResponse(retrofit2.Call<VerifyAssignmentResponse> call, Response<VerifyAssignmentResponse> response) {
        if (response.body() == null) {
            // The cast fixes which overload receives null.
            view.showVerificationStatus((VerifyAssignmentResponse) null);
            return;
        }
        view.showVerificationStatus(response.body());
    }
}
