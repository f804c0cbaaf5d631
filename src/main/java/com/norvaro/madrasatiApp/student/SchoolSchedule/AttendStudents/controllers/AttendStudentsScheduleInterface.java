/*
 * Declares the Retrofit endpoint that posts a caller-built JSON body to
 * api/Schedule/AttendStudents and parses the reply into AttendStudentsScheduleBaseModel.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.controllers;

import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AttendStudentsScheduleInterface {

    /**
     * The caller builds the RequestBody itself; this header labels it as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/Schedule/AttendStudents")
    Call<AttendStudentsScheduleBaseModel> AttendStudents(@Body RequestBody requestBody);
}
