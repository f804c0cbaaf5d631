/*
 * Declares a Retrofit POST to api/Tracks/TeacherTracks that sends the school, subject and page
 * number as URL query parameters instead of a body; a null argument drops its parameter.
 */
package api.student.tracks;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeacherTracksApi {
    @POST("api/Tracks/TeacherTracks")
    Call<TrackBaseResponse> fetchTeacherTracks(
            @Query("schoolId") String schoolId,
            @Query("subjectId") String subjectId,
            @Query("pageNumber") String pageNumber
    );
}
