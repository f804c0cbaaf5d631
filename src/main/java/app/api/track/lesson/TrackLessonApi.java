/*
 * Retrofit service that fetches one page of a track's lesson content for a user; school, track,
 * user and page number go in the query string as text, and the result is a
 * TrackLessonBaseResponse.
 */
package app.api.track.lesson;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TrackLessonBaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface TrackLessonApi {

    @POST("api/Tracks/GetTrackLessonContent")
    Call<TrackLessonBaseResponse> getTrackLessonContent(
            @Query("schoolId") String schoolId,
            @Query("trackId") String trackId,
            @Query("userId") String userId,
            @Query("pageNumber") String pageNumber);
}
