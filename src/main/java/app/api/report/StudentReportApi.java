package app.api.report;

import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.b.a_2;
import retrofit2.b.n;

/**
 * Api for Student report part
 */

public interface StudentReportApi {
    /**
     * Both calls return ReportResponse, so orders and badges are read through one response model.
     */
    @n("api/StudentsReports/GetStudentOrders")
    Call<ReportResponse> getStudentOrders(@a_2 Map<String, String> body);
    @n("api/StudentsReports/GetStudentBadges")
    Call<ReportResponse> getStudentBadges(@a_2 Map<String, String> body);

}
