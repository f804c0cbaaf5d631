/*
 * Declares a Retrofit POST to api/Tracks/TrackLessonContents that sends a caller-built OkHttp
 * RequestBody as is, with fixed JSON Content-Type and Accept headers added to the request.
 */
package api.teacher.trackcontents;

import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TrackLessonContentsBaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TrackLessonContentsApi {
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/Tracks/TrackLessonContents")
    Call<TrackLessonContentsBaseResponse> fetchTrackLessonContents(@Body RequestBody body);
}
