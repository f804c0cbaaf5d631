/*
 * Delivers a my-tasks exam results response to a MyTasksExamsView; its body is the same as
 * ExamTasksListCallback's.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import app.ui.examassignments.MyTasksExamsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamTasksResultCallback implements Callback<MyTasksBaseResponse<Exam>> {
    final ApiRepository owner;
    final MyTasksExamsView callback;

    ExamTasksResultCallback(ApiRepository owner, MyTasksExamsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<Exam>> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<Exam>> call, Response<MyTasksBaseResponse<Exam>> response) {
        // A null body or null results produces a null argument. An empty results list still
        // arrives inside the wrapper, so the view decides how to show no exams.
        if(response.body() != null && response.body().getResults() != null) {
            this.callback.showMyTaskExams(response.body());
        } else {
            this.callback.showMyTaskExams((MyTasksBaseResponse)null);
        }

    }

}
