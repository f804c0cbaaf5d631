/*
 * Declares the Retrofit endpoint that posts a raw request body to the track-students route and
 * parses the reply as a TrackStudentsBaseResponse.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.controller;

import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TrackStudentsBaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackStudentsInterface {
    @POST("api/Tracks/TrackStudents")
    Call<TrackStudentsBaseResponse> getTrackStudents(@Body RequestBody body);
}
