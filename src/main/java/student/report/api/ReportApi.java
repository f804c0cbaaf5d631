/*
 * Declares the Retrofit endpoint that fetches one student's report, sending the school, student
 * and subject identifiers as URL query parameters on a POST request.
 */
package student.report.api;

import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface ReportApi {

    @POST("api/StudentsReports/GetStudentReport")
    Call<ReportResponse> getStudentReport(@Query("schoolId") String schoolId,
                                          @Query("StudentId") String studentId,
                                          @Query("subjectId") String subjectId
    );

}
