/*
 * Retrofit service that asks for one page of a user's tracks in a subject; school, subject, user
 * and page number are all sent as string query parameters.
 */
package app.api.track;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface TrackApi {

    @POST("api/Tracks/MyTracks")
    Call<TrackBaseResponse> getMyTracks(
            @Query("schoolId") String schoolId,
            @Query("subjectId") String subjectId,
            @Query("userId") String userId,
            @Query("pageNumber") String pageNumber);

}
