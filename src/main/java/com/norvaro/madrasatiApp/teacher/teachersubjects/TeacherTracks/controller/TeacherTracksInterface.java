/*
 * Declares the Retrofit endpoint that fetches one page of a teacher's tracks, posting school id,
 * subject id and page number as string query parameters.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.controller;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeacherTracksInterface {

    @POST("api/Tracks/TeacherTracks")
    Call<TrackBaseResponse> getTeacherTracks(@Query("schoolId") String schoolId
            , @Query("subjectId") String subjectId
            ,@Query("pageNumber") String Page_num);
}
