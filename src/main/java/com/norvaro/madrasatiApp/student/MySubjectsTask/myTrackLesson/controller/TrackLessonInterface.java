/*
 * Declares the Retrofit endpoint that fetches one page of a track's lesson content for a given
 * school, track and user.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.controller;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TrackLessonBaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrackLessonInterface
{
    /**
     * All four values go as URL query parameters rather than in a POST body, and each is a string,
     * the page number included.
     */
    @POST("api/Tracks/GetTrackLessonContent")
    Call<TrackLessonBaseResponse> GetTrackLesson(@Query("schoolId") String schoolId,
                                             @Query("trackId") String trackId,
                                             @Query("userId") String userId,
                                             @Query("pageNumber") String pageNumber);

}
