/*
 * Retrofit callback that delivers an exam's questions to the view, together with the status
 * message and the exam with its remaining time set.
 */
package com.norvaro.madrasatiApp.common;

import app.assessment.view.ExamAssignView;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsRes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamQuestionsCallback implements Callback<ExamsRes> {

    final ExamAssignView callback;
    final Exam exam;

    ExamQuestionsCallback(ApiRepository apiRepository, ExamAssignView callback, Exam exam) {
        this.callback = callback;
        this.exam = exam;
    }

    @Override
    public void onResponse(Call<ExamsRes> call, Response<ExamsRes> response) {
        // The status message falls back to "" when the body or its status is missing.
        String statusMsg = response.body() != null && response.body().getStatus()!=null ? response.body().getStatus().getMessage(): "";
        // Without a body or results the view still gets onExamAssign, with an empty list rather
        // than null and the exam's remaining time unchanged.
        if (response.body() != null && response.body().getResults() != null) {
            // The remaining time is narrowed to int before it is stored on the exam.
            exam.setTimeRemaining((int) response.body().getResults().getTimeRemaining());
            callback.onExamAssign(statusMsg, response.body().getResults().getExamQuestions(), exam);
        } else
            callback.onExamAssign(statusMsg, new ArrayList<>(), exam);
    }

    @Override
    public void onFailure(Call<ExamsRes> call, Throwable t) {
        callback.onError(t);
    }
}
