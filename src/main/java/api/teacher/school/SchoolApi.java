/*
 * Declares the Retrofit calls behind the teacher and principal screens, and each method returns an
 * unstarted Call, so nothing is sent until the caller runs it. Three request shapes appear: GETs
 * with query values, form-encoded POSTs filled from a FieldMap, and POSTs whose JSON RequestBody
 * the caller builds. The id-based POSTs carry their arguments in the query string only, and
 * Retrofit sends them with an empty body. Several method names share a path, so choosing between
 * them changes nothing on the wire.
 */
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
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The teacher's and principal's school calls: subjects, exams, assignments, activities, their
 * students and progress, activation toggles and feedback. The paths of the exam, assignment and
 * activity calls are ExamAssignmentInterface's.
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

    /**
     * Overload of the call above with no SchoolId, so the server gets the same path without that
     * query value.
     */
    @GET("api/Teacher/Subjects")
    Call<MySubjectsResponse> getSubjects();

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null map, key or value with
     * an IllegalArgumentException.
     */
    @GET("api/Principal/Subjects")
    Call<MySubjectsResponse> getPrincipalSubjects(@QueryMap Map<String, String> params);

    /**
     * Overloaded with the JSON-body getTeacherExams below: a Map argument selects this
     * form-encoded call to api/Exams, and a RequestBody selects api/Teacher/ExamsList. Each map
     * entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("api/Exams")
    Call<ExamResponse> getTeacherExams(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/PrincipalExams")
    Call<ExamResponse> getPrincipalExams(@FieldMap Map<String, String> params);

    /**
     * Replies with TeacherExamBaseResponse, unlike the ExamResponse of the form version.
     */
    @POST("api/Teacher/ExamsList")
    Call<TeacherExamBaseResponse> getTeacherExams(@Body RequestBody body);

    @POST("api/Principal/ExamsList")
    Call<TeacherExamBaseResponse> getPrincipalExams(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/Assignment/TeacherList")
    Call<AssignmentResponse> getTeacherAssignments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Assignment/PrincipalList2")
    Call<AssignmentResponse> getPrincipalAssignments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activity/TeacherList")
    Call<ActivityResponse> getTeacherActivities(@FieldMap Map<String, String> params);

    /**
     * examId travels in the query string, and the body has no content.
     */
    @POST("api/Exam/GetExamStudents")
    Call<StudentsResponse> getExamStudents(@Query("examId") long examId);

    @POST("api/Assignment/GetStudentsInAssignment")
    Call<StudentsResponse> getAssignmentStudents(@Query("groupId") long groupId, @Query("assignmentId") long assignmentId);

    @POST("api/Activity/GetStudentsInActivity")
    Call<StudentsResponse> getActivityStudents(@Query("groupId") long groupId, @Query("activityId") long activityId);

    @POST("api/Exam/GetStudentsAvg")
    Call<BaseResponse> getExamProgress(@Query("examId") long id, @Query("schoolId") String schoolId);

    @POST("api/Assignment/GetStudentsAvg")
    Call<BaseResponse> getAssignmentProgress(@Query("assignmentId") long id, @Query("schoolId") String schoolId);

    @POST("api/Activity/GetStudentsAvg")
    Call<BaseResponse> getActivityProgress(@Query("activityId") long id, @Query("schoolId") String schoolId);

    /**
     * toggleExamActive and requestExamToggle post the same id to the same path, so either one has
     * the same effect on the server.
     */
    @POST("api/Exam/ChangeActivatity")
    Call<BaseResponse> toggleExamActive(@Query("id") long id);

    @POST("api/Exam/ChangeActivatity")
    Call<BaseResponse> requestExamToggle(@Query("id") long id);

    /**
     * Same pairing as the exam toggles: this method and requestAssignmentToggle send one identical
     * request.
     */
    @POST("api/Assignment/ChangeActivatity")
    Call<BaseResponse> toggleAssignmentActivation(@Query("id") long id);

    @POST("api/Assignment/ChangeActivatity")
    Call<BaseResponse> requestAssignmentToggle(@Query("id") long id);

    @POST("api/Activity/ChangeActivatity")
    Call<BaseResponse> changeActivityStatus(@Query("id") long id);

    /**
     * The three feedback saves differ only in path, and each sends its map as form fields and gets
     * a CommentsResponse back.
     */
    @FormUrlEncoded
    @POST("api/Activity/FeedBack/Update")
    Call<CommentsResponse> saveActivityFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Exam/FeedBack/Update")
    Call<CommentsResponse> saveAnswerFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Assignment/FeedBack/Update")
    Call<CommentsResponse> saveAssignmentFeedback(@FieldMap Map<String, String> params);
}
