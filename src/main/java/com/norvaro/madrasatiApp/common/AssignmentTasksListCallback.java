/*
 * Shows the results of a my-tasks assignments response on a plain AssignmentsView, through its
 * showAssignments path rather than a tasks-specific view.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import java.util.ArrayList;

import app.ui.examassignments.AssignmentsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignmentTasksListCallback implements Callback<MyTasksBaseResponse<Assignment>> {
    final ApiRepository owner;
    final AssignmentsView callback;

    AssignmentTasksListCallback(ApiRepository owner, AssignmentsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<Assignment>> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<Assignment>> call, Response<MyTasksBaseResponse<Assignment>> response) {
        // Only the results list is taken from the wrapper. A null body, null results or empty list
        // becomes a new empty list. HTTP errors with no body also land here rather than in
        // onFailure.
        if(response.body() != null && response.body().getResults() != null && !response.body().getResults().isEmpty()) {
            this.callback.showAssignments(response.body().getResults());
        } else {
            this.callback.showAssignments(new ArrayList());
        }

    }

}
