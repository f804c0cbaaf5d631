/*
 * Declares Retrofit calls for two endpoints: a JSON POST whose body is sent as a ready-made
 * RequestBody, and a GET that loads a student's award counts.
 */
package com.norvaro.madrasatiApp.student.StudentAwards.controllers;

import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.StudentAwards.models.StudentAwards;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StudentAwardsInterface {


    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/SetUserDevices")
    Call<DayScheduleBaseModel> SetUserDevices(
            @Body RequestBody entity);


    /**
     * Both ids are inserted into the URL path as given, so they must already be in the form the
     * server expects.
     */
    @GET("api/Student/GetTeacherActions/{Id}/{SchoolId}")
    Call<StudentAwards> GetStudentAward(@Path("Id") String Id,
                                        @Path("SchoolId") String SchoolId);
}
