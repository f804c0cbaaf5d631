/*
 * Fills the activity's course list from the school's subjects reply, which the filter dialog later
 * reads.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import retrofit2.Call;
import retrofit2.Response;

class MySubjectsCallback
  extends LoggingCallback<MySubjectsResponse>
{
  final TeacherExamActivityBase activity;
  
  MySubjectsCallback(TeacherExamActivityBase activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call<MySubjectsResponse> call, Throwable t)
  {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    App.showMessage("حدث خطأ");
  }
  
  @Override
  public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response)
  {
    super.onResponse(call, response);
    // A missing body or teacher-courses object shows a message, while a present one with a null or
    // empty list leaves courses unchanged and shows nothing.
    if ((response.body() != null) && (response.body().getTteacherCourses() != null))
    {
      if ((response.body().getTteacherCourses().gettCoursesList() != null) && (response.body().getTteacherCourses().gettCoursesList().size() != 0))
      {
        // The reply's list replaces courses, then a placeholder with id -1 goes in front; -1 is
        // the subjectId value meaning none chosen. For example, three courses become four entries.
        activity.courses = response.body().getTteacherCourses().gettCoursesList();
        activity.courses.add(0, new TCourses("اختر اسم المقرر", -1));
      }
    }
    else {
      App.showMessage("حدث خطأ");
    }
  }
}
