/*
 * Forwards a my-tasks assignments request to a MyTasksAssignmentsView, passing the whole response
 * wrapper rather than just its results list.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import app.ui.examassignments.MyTasksAssignmentsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignmentTasksCallback implements Callback<MyTasksBaseResponse<Assignment>> {
    final ApiRepository owner;
    final MyTasksAssignmentsView callback;

    AssignmentTasksCallback(ApiRepository owner, MyTasksAssignmentsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<Assignment>> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<Assignment>> call, Response<MyTasksBaseResponse<Assignment>> response) {
        // An empty results list is passed through inside the wrapper. Only a null body or null
        // results becomes a null argument, so the view must handle null as well as empty results.
        if(response.body() != null && response.body().getResults() != null) {
            this.callback.showMyTaskAssignments(response.body());
        } else {
            this.callback.showMyTaskAssignments(null);
        }

    }

}
