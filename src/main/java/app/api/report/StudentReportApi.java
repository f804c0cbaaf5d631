/*
 * Retrofit service for student reports: both calls post a caller-built string map as the JSON body
 * and read a ReportResponse, differing only in the endpoint path.
 */
package app.api.report;

import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api for Student report part
 */

public interface StudentReportApi {
    @POST("api/StudentsReports/GetStudentOrders")
    Call<ReportResponse> getStudentOrders(@Body Map<String, String> body);
    @POST("api/StudentsReports/GetStudentBadges")
    Call<ReportResponse> getStudentBadges(@Body Map<String, String> body);

}
