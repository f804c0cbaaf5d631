/*
 * Declares Retrofit endpoints for assignment and exam data. Student lists and feedback updates are
 * sent as form-encoded POSTs, while schedule lookups are GETs with their values placed in the URL
 * path. Each method returns an unstarted Call that the caller must execute or enqueue.
 */
package app.api.assignments;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Path;

public interface AssignmentExamService {

    @FormUrlEncoded
    @POST("api/Assignment/GetStudentsInAssignmentForLectureClass")
    Call<StudentsResponse> getStudentsInAssignment(@Query("assignmentId") long assignmentId, @FieldMap Map<String, String> data);

    /**
     * Retrofit URL-encodes both path values before putting them into the path.
     */
    @GET("api/Schedule/GetAssignments/{Id}/{StudentId}")
    Call<AssignmentResponse> getAssignments(@Path("Id") String id, @Path("StudentId") String studentId);


    @FormUrlEncoded
    @POST("api/Assignment/FeedBack/UpdateForLectureClass")
    Call<CommentsResponse> updateAssignmentFeedback(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/Exam/GetExamStudentsForLectureClass")
    Call<StudentsResponse> getExamStudents(@Query("examId") long examId, @FieldMap Map<String, String> data);

    @GET("api/Schedule/GetExams/{Id}/{StudentId}")
    Call<ExamResponse> getExams(@Path("Id") String id, @Path("StudentId") String studentId);

    @FormUrlEncoded
    @POST("api/Exam/FeedBack/Update")
    Call<CommentsResponse> updateExamFeedback(@FieldMap Map<String, String> data);
}
