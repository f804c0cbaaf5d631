/*
 * Fetches award tallies for a user by placing an id and a school id in the request path, returning
 * a Call for the caller to enqueue.
 */
package app.api.awards;

import com.norvaro.madrasatiApp.student.StudentAwards.models.StudentAwards;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StudentAwardsService {

    @GET("api/Student/GetTeacherActions/{Id}/{SchoolId}")
    Call<StudentAwards> getTeacherActions(@Path("Id") String id, @Path("SchoolId") String schoolId);
}
