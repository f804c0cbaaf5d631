/*
 * Declares the Retrofit endpoints used by the teacher's student screens, covering student lists
 * and teacher actions, class rooms, grade book approval and reports, and day schedules with their
 * activities, notes and content. Every POST method sends a caller-built RequestBody with a JSON
 * content-type header. The three GET methods place their argument into the URL path instead. No
 * request is sent until the caller executes or enqueues the returned Call.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.controller;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContentBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.teacher.mystudents.model.AddActionModel;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentRewardBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MyStudentInterface {

    //طلابي Students Rewards
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/Teacher/MyStudents")
    public Call <StudentRewardBaseResponse> MyStudents(@Body RequestBody flag);

    //لإضافة إجراءات معلم لطالب محدد
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/Teacher/AddTeacherActionsForStudent")
    public Call <AddActionModel> AddTeacherActionsForStudent(@Body RequestBody flag);

    /**
     * Shares DayScheduleBaseModel with DaySchedule, so both responses are parsed into the same
     * shape.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/ClassRooms/GetList")
    public Call<DayScheduleBaseModel> GetClassRoomsList(@Body RequestBody flag);

    /**
     * This and the three report endpoints below all return StudentsDegreeBaseResponse, so one
     * handler can read any of them.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/GradeBook/IsApproved")
    public Call<StudentsDegreeBaseResponse> IsApproved(@Body RequestBody flag);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/StudentsReports/PrincipalGradeBookReport")
    public Call<StudentsDegreeBaseResponse> PrincipalGradeBookReport(@Body RequestBody flag);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/StudentsReports/GradeBookReport")
    public Call<StudentsDegreeBaseResponse> GradeBookReport(@Body RequestBody flag);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/TeacherReports/GetTeacherGradeBookReport")
    public Call<StudentsDegreeBaseResponse> GetTeacherGradeBookReport(@Body RequestBody flag);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("api/Schedule/DaySchedule")
    public Call<DayScheduleBaseModel> DaySchedule(@Body RequestBody flag);

    /**
     * The placeholder name in the URL must match the Path annotation exactly, spelling included,
     * or Retrofit rejects the method when building the call.
     */
    @GET("api/Schedule/GetActivities/{LecutueId}")
    Call<ScheduleActivityBaseModel> GetActivitiesList(@Path("LecutueId") int lesson_id);

    /**
     * Retrofit URL-encodes the string before putting it in the path, so an id containing a slash
     * stays one segment.
     */
    @GET("api/Schedule/GetTeacherNote/{Id}")
    Call<ScheduleActivityBaseModel> GetTeacherNote(@Path("Id") String lectureSessionID);

    @GET("api/Schedule/GetContent/{lesson_id}")
    Call<ScheduleContentBaseModel> GetContentList(@Path("lesson_id") String lesson_id);
}
