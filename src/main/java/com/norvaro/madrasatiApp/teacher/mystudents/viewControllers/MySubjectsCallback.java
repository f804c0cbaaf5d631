/*
 * Receives the teacher's course list and stores it on the activity with a prompt entry at index 0;
 * failures and empty bodies only show a generic message.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import retrofit2.Call;
import retrofit2.Response;

class MySubjectsCallback extends LoggingCallback<MySubjectsResponse> {
    final MyStudentListActivity activity;
    MySubjectsCallback(MyStudentListActivity ctx) {
        this.activity=ctx;
    }
    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ" );
    }

    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);
        // A missing body or courses object shows the message and leaves courseList unchanged.
        if (response.body() == null || response.body().getTteacherCourses() == null) {
            App.showMessage("حدث خطأ");
            return;
        }
        // A null or empty course list also leaves courseList unchanged, with no prompt entry
        // added.
        if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
            activity.courseList = response.body().getTteacherCourses().gettCoursesList();
            // The response list is used as is and prepended: courses A and B become prompt (id
            // -1), A, B, so real courses start at index 1.
            activity.courseList.add(0, new TCourses("اختر اسم المقرر", -1));
        }
    }
}
