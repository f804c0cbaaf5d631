/*
 * Declares a Retrofit POST to api/Tracks/TrackStudents that sends a caller-built OkHttp
 * RequestBody unchanged; the body's own media type sets the content type.
 */
package api.teacher.trackstudents;

import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TrackStudentsBaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackStudentsApi {
    @POST("api/Tracks/TrackStudents")
    Call<TrackStudentsBaseResponse> fetchTrackStudents(@Body RequestBody body);
}
