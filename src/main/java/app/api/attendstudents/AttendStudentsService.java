/*
 * Posts a prebuilt request body to the schedule attendance endpoint and maps the reply to an
 * attendance model. The JSON content-type header is declared explicitly alongside the body.
 */
package app.api.attendstudents;

import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Headers;

public interface AttendStudentsService {
    // schedule
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/Schedule/AttendStudents")
    Call<AttendStudentsScheduleBaseModel> loadAttendStudents(@Body RequestBody model);
}
