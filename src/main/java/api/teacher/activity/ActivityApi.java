package api.teacher.activity;

import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivityBaseResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One page of the teacher's activities, filtered by the JSON body.
 */
public interface ActivityApi {
    @POST("api/TeacherActivity/List")
    Call<TeacherActivityBaseResponse> getActivities(@Query("PageNumber") int pageNumber, @Body RequestBody body);
}
