/*
 * Handles the reply to the subjects request that TeacherAssignmentActivity sends in
 * loadSchoolSubjects. A failure, or a reply with no body or no course container, only shows a
 * message through App.showMessage. A non-empty course list replaces the activity's courses field,
 * with one extra entry inserted at index 0.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import retrofit2.Call;
import retrofit2.Response;

class MySubjectsCallback extends LoggingCallback<MySubjectsResponse> {
    final TeacherAssignmentActivity owner;

    MySubjectsCallback(TeacherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);


        if (response.body() == null || response.body().getTteacherCourses() == null) {
            App.showMessage("حدث خطأ");
            return;
        }

        if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
            // A null or empty list leaves the earlier courses in place. The inserted entry has id
            // -1, the same value SubjectId holds when no subject is chosen.
            owner.courses = response.body().getTteacherCourses().gettCoursesList();

            TCourses course = new TCourses("اختر اسم المقرر", -1);
            owner.courses.add(0, course);

             }


        }

}
