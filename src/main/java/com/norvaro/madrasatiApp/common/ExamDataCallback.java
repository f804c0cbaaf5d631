/*
 * Retrofit callback that fills in an Exam the caller already holds with details from a JSON reply,
 * then passes it to the view. A missing body or any parse problem sends null to showExam, and a
 * transport failure goes to onError.
 */
package com.norvaro.madrasatiApp.common;

import app.ui.examassignments.ExamsView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamDataCallback implements Callback<JsonElement> {
    final ExamsView callback;
    final Exam exam;

    ExamDataCallback(ApiRepository apiRepository, ExamsView callback, Exam exam) {
        this.callback = callback;
        this.exam = exam;
    }

    @Override
    public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {

        if (response.body() == null) {
            callback.showExam(null);
            return;
        }

        try {
            Gson gson = new Gson();

            Type type = new ExamTypeToken().getType();

            // Expects body.results.examData to be JSON objects; a missing or non-object node
            // throws and lands in the catch.
            JsonObject data = response.body().getAsJsonObject().getAsJsonObject("results").getAsJsonObject("examData");

            Exam newExam = gson.fromJson(data.toString(), type);

            // Only these four fields are copied, into the passed-in exam, so the caller's instance
            // is updated in place.
            exam.setTeacherFullName(newExam.getTeacherFullName());
            exam.setExamQuestionSource(newExam.getExamQuestionSource());
            exam.setQuestionsCount(newExam.getQuestionsCount());
            exam.setTotalGrade(newExam.getTotalGrade());

            callback.showExam(exam);
        } catch (Exception ex) {
            callback.showExam(null);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        callback.onError(t);
    }
}
