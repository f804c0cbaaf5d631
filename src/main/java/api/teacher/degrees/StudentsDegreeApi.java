package api.teacher.degrees;

import com.norvaro.madrasatiApp.teacher.mystudents.model.AddActionModel;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentRewardBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The students' degree record, its open/closed state, and the teacher's rewards and actions for
 * students. Each call posts a JSON body.
 */
public interface StudentsDegreeApi {
    @POST("api/StudentsDegree/List")
    Call<StudentsDegreeBaseResponse> getStudentsDegrees(@Body RequestBody body);

    @POST("api/StudentsDegree/Status")
    Call<StudentsDegreeBaseResponse> getStudentsDegreeStatus(@Body RequestBody body);

    @POST("api/StudentsDegree/StudentsRewards")
    Call<StudentRewardBaseResponse> getStudentsRewards(@Body RequestBody body);

    @POST("api/StudentsDegree/AddStudentAction")
    Call<AddActionModel> addStudentAction(@Body RequestBody body);
}
