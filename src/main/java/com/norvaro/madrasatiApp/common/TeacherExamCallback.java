/*
 * Pulls exam details out of a raw JSON response and merges four of them into a caller-owned
 * TeacherExam before showing it with showTeacherExam. The body is read as a JsonElement so the
 * callback can dig down to results.examData itself. It then deserializes that object with Gson,
 * using ExamTypeToken2 for the target Type.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import app.ui.examassignments.ExamsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;

class TeacherExamCallback implements Callback<JsonElement> {
    final ApiRepository owner;
    final ExamsView callback;
    final TeacherExam teacherExam;

    TeacherExamCallback(ApiRepository owner, ExamsView callback, TeacherExam teacherExam) {
        this.owner = owner;
        this.callback = callback;
        this.teacherExam = teacherExam;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if(response.body() == null) {
            this.callback.showExam((Exam)null);
        } else {
            try {
                Type type = (new ExamTypeToken2(this)).getType();
                Gson gson = new Gson();
                // This chain throws if the body is not an object or lacks results or examData. The
                // catch then reports showExam(null), the same as for an empty body.
                Exam exam = gson.fromJson(response.body().getAsJsonObject().getAsJsonObject("results").getAsJsonObject("examData").toString(), type);
                this.teacherExam.setTeacherFullName(exam.getTeacherFullName());
                this.teacherExam.setExamQuestionSource(exam.getExamQuestionSource());
                this.teacherExam.setQuestionsCount(exam.getQuestionsCount());
                this.teacherExam.setTotalGrade(exam.getTotalGrade());
                this.callback.showTeacherExam(this.teacherExam);
            } catch (Exception e) {
                e.printStackTrace();
                this.callback.showExam((Exam)null);
            }

        }
    }
}
