/*
 * Handles the reply to requestStudentDegrees. Both paths first dismiss the loading dialog. An
 * approved status opens StudentsDegreeListActivity_. A failed call, a missing body or status, or
 * an unapproved status shows the same message.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.StudentsDegreeListActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

 class StudentsDegreesCallback extends LoggingCallback<StudentsDegreeBaseResponse> {

    final TeacherHomeActivity homeActivity;

    StudentsDegreesCallback(TeacherHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        DialogUtils.dismissLoadingDialog(homeActivity.degreesLoadingDialog, homeActivity);
        App.showMessage("سجل درجات الطلاب غير متاح الان");
    }

    @Override
    public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> response) {
        super.onResponse(call, response);
        // Dismissed before the branch, so the dialog closes whether or not the list screen opens.
        DialogUtils.dismissLoadingDialog(homeActivity.degreesLoadingDialog, homeActivity);
        // getStatus only serves the null check; the decision itself comes from isApproved.
        if (response.body() != null && response.body().getStatus() != null) {
            if (response.body().isApproved()){
                //Show Student Degrees Activity
                StudentsDegreeListActivity_
                        .createBuilder(homeActivity)
                        .start();
            } else{
                App.showMessage("سجل درجات الطلاب غير متاح الان");
            }
        } else{
            App.showMessage("سجل درجات الطلاب غير متاح الان");
        }
    }
}
