/*
 * Forwards a my-tasks exams response wrapper to a MyTasksExamsView, with transport failures going
 * to onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import app.ui.examassignments.MyTasksExamsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamTasksListCallback implements Callback<MyTasksBaseResponse<Exam>> {
    final ApiRepository owner;
    final MyTasksExamsView callback;

    ExamTasksListCallback(ApiRepository owner, MyTasksExamsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MyTasksBaseResponse<Exam>> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<MyTasksBaseResponse<Exam>> call, Response<MyTasksBaseResponse<Exam>> response) {
        // The wrapper itself is handed over, empty results included. A missing body or null
        // results gives showMyTaskExams null, so the view must check for it. A non-2xx status also
        // arrives here, since Retrofit leaves its body null.
        if(response.body() != null && response.body().getResults() != null) {
            this.callback.showMyTaskExams(response.body());
        } else {
            this.callback.showMyTaskExams((MyTasksBaseResponse)null);
        }

    }

}
