package student.report.api;

import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;

import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.Call;

/**
 * All three ids are passed as strings; ReportFragment always sends subjectId as "0".
 */
public interface ReportApi {

    @n("api/StudentsReports/GetStudentReport")
    Call<ReportResponse> getStudentReport(@s("schoolId") String schoolId,
                                          @s("StudentId") String studentId,
                                          @s("subjectId") String subjectId
    );

}
