package app.api.attendstudents;

import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;

import okhttp3.Q;

import retrofit2.Call;
import retrofit2.b.n;
import retrofit2.http.Body;
import retrofit2.http.Headers;

/**
 * Sends the given Q as the request body, declared as UTF-8 JSON by the header below.
 */
public interface AttendStudentsService {
    // schedule
    @Headers("Content-Type: application/json; charset=utf-8")
    @n("api/Schedule/AttendStudents")
    Call<AttendStudentsScheduleBaseModel> loadAttendStudents(@Body Q model);
}
