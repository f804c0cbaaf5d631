/*
 * Passes an assignments list request to an AssignmentsView. Failures go to onError, and each
 * response goes to showAssignments with a non-null list.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;

import java.util.ArrayList;

import app.ui.examassignments.AssignmentsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignmentListCallback implements Callback<GetAssignmentsRes> {
    final ApiRepository owner;
    final AssignmentsView callback;

    AssignmentListCallback(ApiRepository owner, AssignmentsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<GetAssignmentsRes> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<GetAssignmentsRes> call, Response<GetAssignmentsRes> response) {
        // A null body, null list or empty list is replaced by a new raw ArrayList, so the view
        // always receives a list, possibly empty.
        if(response.body() != null && response.body().getList() != null && !response.body().getList().isEmpty()) {
            this.callback.showAssignments(response.body().getList());
        } else {
            this.callback.showAssignments(new ArrayList());
        }

    }

}
