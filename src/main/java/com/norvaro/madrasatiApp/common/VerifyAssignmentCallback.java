package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

import app.ui.examassignments.AssignmentVerificationResultView;
import app.ui.examassignments.AssignmentVerificationView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the whole body to the view: an assignment's to showVerificationResult, an exam's to
 * showVerificationStatus. Retrofit calls onResponse for error HTTP statuses too. body() is then
 * null, and the view gets null instead of an error; only network failures reach onError.
 */
class VerifyAssignmentCallback implements Callback<VerifyAssignmentResponse> {
    final ApiRepository repository;
    final AssignmentVerificationView listener;
    final AssignmentVerificationResultView view;

    VerifyAssignmentCallback(ApiRepository repo, AssignmentVerificationView listener) {
        this.repository = repo;
        this.listener = listener;
        this.view = null;
    }

    VerifyAssignmentCallback(ApiRepository repository, AssignmentVerificationResultView view) {
        this.repository = repository;
        this.listener = null;
        this.view = view;
    }

    @Override
    public void onFailure(Call<VerifyAssignmentResponse> call, Throwable t) {
        if (listener != null)
            listener.onError(t);
        else
            view.onError(t);
    }

    @Override
    public void onResponse(Call<VerifyAssignmentResponse> call, Response<VerifyAssignmentResponse> response) {
        if (response.body() == null) {
            if (listener != null)
                listener.showVerificationResult(null);
            else
                // The cast fixes which overload receives null.
                view.showVerificationStatus((VerifyAssignmentResponse) null);
            return;
        }

        if (listener != null)
            listener.showVerificationResult(response.body());
        else
            view.showVerificationStatus(response.body());

    }
}
