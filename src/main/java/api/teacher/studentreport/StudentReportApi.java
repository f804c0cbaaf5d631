/*
 * Declares two Retrofit form-encoded POST endpoints under api/TeacherReports that take the same
 * kind of field map, differ only in path and parse into StudentReportBaseResponse. Retrofit
 * rejects a null map, key or value with IllegalArgumentException.
 */
package api.teacher.studentreport;

import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.StudentReportBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentReportApi {
    @FormUrlEncoded
    @POST("api/TeacherReports/GetStudentReport")
    Call<StudentReportBaseResponse> fetchStudentReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/TeacherReports/GetConcurentLessonsStudentReport")
    Call<StudentReportBaseResponse> fetchConcurrentLessonsReport(@FieldMap Map<String, String> params);
}
