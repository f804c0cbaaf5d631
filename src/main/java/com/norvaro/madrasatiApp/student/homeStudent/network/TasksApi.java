/*
 * Declares the Retrofit endpoints for task lists. Students POST the given map as a JSON body to
 * api/Student/Tasks, while teachers GET api/Teacher/MyTasks with the school id sent as the
 * SchoolId query parameter. Each method returns an unexecuted Call that the caller must enqueue or
 * execute.
 */
package com.norvaro.madrasatiApp.student.homeStudent.network;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.ResponseMyTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TeacherResponseMyTasks;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TasksApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/Student/Tasks")
    Call<ResponseMyTasks> getStudentTasks(@Body Map<String, Object> params);

    @GET("api/Teacher/MyTasks")
    Call<TeacherResponseMyTasks> getTeacherTasks(@Query("SchoolId") String schoolId);
}
