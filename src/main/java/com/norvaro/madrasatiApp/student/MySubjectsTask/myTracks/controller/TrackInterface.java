/*
 * Declares one Retrofit POST call that sends the school, subject, user and page number as string
 * query parameters and returns the track list wrapped in TrackBaseResponse.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.controller;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrackInterface {
    @POST("api/Tracks/MyTracks")
    Call<TrackBaseResponse> getMyTracks(
            @Query("schoolId") String schoolId,
            @Query("subjectId") String subjectId,
            @Query("userId") String userId,
            @Query("pageNumber") String pageNumber
    );

}
