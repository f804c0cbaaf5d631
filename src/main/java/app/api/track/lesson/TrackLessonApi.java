package app.api.track.lesson;

import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TrackLessonBaseResponse;

import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.Call;

public interface TrackLessonApi {

    /**
     * All four values, pageNumber included, are strings, so numeric ids are converted by the
     * caller.
     */
    @n("api/Tracks/GetTrackLessonContent")
    Call<TrackLessonBaseResponse> getTrackLessonContent(
            @s("schoolId") String schoolId,
            @s("trackId") String trackId,
            @s("userId") String userId,
            @s("pageNumber") String pageNumber);
}
