/*
 * Retrofit binds each method to one server path and returns a Call that sends nothing until the
 * caller runs it. The two list calls page through PageNumber and take their filters as a JSON
 * RequestBody the caller builds, while the two GETs are filtered only by query values.
 */
package api.teacher.assignment;

import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoomBaseResponse;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The teacher's assignment list, adding an assignment or activity, and the class rooms and
 * students it is given to.
 */
public interface TeacherAssignmentApi {
    @POST("api/TeacherAssignment/List")
    Call<TeacherAssignmentBaseResponse> getTeacherAssignments(@Query("PageNumber") int pageNumber, @Body RequestBody body);

    /**
     * Same reply type and paging as the teacher list, at the principal's path.
     */
    @POST("api/TeacherAssignment/PrincipalList")
    Call<TeacherAssignmentBaseResponse> getPrincipalAssignments(@Query("PageNumber") int pageNumber, @Body RequestBody body);

    @POST("api/TeacherAssignment/Add")
    Call<TeacherAssignmentBaseResponse> addAssignment(@Body RequestBody body);

    @POST("api/TeacherAssignment/AddActivity")
    Call<TeacherAssignmentBaseResponse> addActivity(@Body RequestBody body);

    @GET("api/TeacherAssignment/ClassRooms")
    Call<TeacherAssignmentBaseResponse> getClassRooms(@Query("SchoolId") String schoolId);

    /**
     * Retrofit leaves a null schoolId or subjectId out of the query, and this reply type differs
     * from the other calls.
     */
    @GET("api/TeacherAssignment/ClassRoomStudents")
    Call<StudentForClassRoomBaseResponse> getStudents(@Query("SchoolId") String schoolId, @Query("SubjectId") String subjectId);
}
