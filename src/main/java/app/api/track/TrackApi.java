package app.api.track;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.Call;

public interface TrackApi {

    /**
     * Every value, pageNumber included, is a String, so callers format numbers first.
     */
    @n("api/Tracks/MyTracks")
    Call<TrackBaseResponse> getMyTracks(
            @s("schoolId") String schoolId,
            @s("subjectId") String subjectId,
            @s("userId") String userId,
            @s("pageNumber") String pageNumber);

}
