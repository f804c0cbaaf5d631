package api.teacher.school;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The teacher's and principal's school calls: subjects, exams, assignments, activities, their
 * students and progress, activation toggles and feedback.
 */
public interface SchoolApi {
    @GET("api/Teacher/MySubjects")
    Call<MySubjectsResponse> getMySubjects(@Query("SchoolId") String schoolId);

    @GET("api/Teacher/TeacherCourses")
    Call<MySubjectsResponse> getTeacherCourses(@Query("SchoolId") String schoolId);

    @GET("api/Teacher/TeacherSubjects")
    Call<MySubjectsResponse> getTeacherSubjects(@Query("SchoolId") String schoolId);

    @GET("api/Teacher/Subjects")
    Call<MySubjectsResponse> getSubjects(@Query("SchoolId") String schoolId);

    @GET("api/Teacher/Subjects")
    Call<MySubjectsResponse> getSubjects();

    @GET("api/Principal/Subjects")
    Call<MySubjectsResponse> getPrincipalSubjects(@QueryMap Map<String, String> params);

    @GET("api/Teacher/Exams")
    Call<ExamResponse> getTeacherExams(@QueryMap Map<String, String> params);

    @GET("api/Principal/Exams")
    Call<ExamResponse> getPrincipalExams(@QueryMap Map<String, String> params);

    @POST("api/Teacher/ExamsList")
    Call<TeacherExamBaseResponse> getTeacherExams(@Body RequestBody body);

    @POST("api/Principal/ExamsList")
    Call<TeacherExamBaseResponse> getPrincipalExams(@Body RequestBody body);

    @GET("api/Teacher/Assignments")
    Call<AssignmentResponse> getTeacherAssignments(@QueryMap Map<String, String> params);

    @GET("api/Principal/Assignments")
    Call<AssignmentResponse> getPrincipalAssignments(@QueryMap Map<String, String> params);

    @GET("api/Teacher/Activities")
    Call<ActivityResponse> getTeacherActivities(@QueryMap Map<String, String> params);

    @GET("api/Teacher/ExamStudents")
    Call<StudentsResponse> getExamStudents(@Query("ExamId") long examId);

    @GET("api/Teacher/AssignmentStudents")
    Call<StudentsResponse> getAssignmentStudents(@Query("GroupId") long groupId, @Query("AssignmentId") long assignmentId);

    @GET("api/Teacher/ActivityStudents")
    Call<StudentsResponse> getActivityStudents(@Query("GroupId") long groupId, @Query("ActivityId") long activityId);

    @GET("api/Teacher/ExamProgress")
    Call<BaseResponse> getExamProgress(@Query("Id") long id, @Query("SchoolId") String schoolId);

    @GET("api/Teacher/AssignmentProgress")
    Call<BaseResponse> getAssignmentProgress(@Query("Id") long id, @Query("SchoolId") String schoolId);

    @GET("api/Teacher/ActivityProgress")
    Call<BaseResponse> getActivityProgress(@Query("Id") long id, @Query("SchoolId") String schoolId);

    @POST("api/Teacher/ToggleExam")
    Call<BaseResponse> toggleExamActive(@Query("Id") long id);

    @POST("api/Teacher/ToggleExam")
    Call<BaseResponse> requestExamToggle(@Query("Id") long id);

    @POST("api/Teacher/ToggleAssignment")
    Call<BaseResponse> toggleAssignmentActivation(@Query("Id") long id);

    @POST("api/Teacher/ToggleAssignment")
    Call<BaseResponse> requestAssignmentToggle(@Query("Id") long id);

    @POST("api/Teacher/ToggleActivity")
    Call<BaseResponse> changeActivityStatus(@Query("Id") long id);

    @POST("api/Teacher/ActivityFeedback")
    Call<CommentsResponse> saveActivityFeedback(@QueryMap Map<String, String> params);

    @POST("api/Teacher/AnswerFeedback")
    Call<CommentsResponse> saveAnswerFeedback(@QueryMap Map<String, String> params);

    @POST("api/Teacher/AssignmentFeedback")
    Call<CommentsResponse> saveAssignmentFeedback(@QueryMap Map<String, String> params);
}
