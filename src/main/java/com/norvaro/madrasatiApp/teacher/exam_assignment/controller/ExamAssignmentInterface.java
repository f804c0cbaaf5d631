/*
 * Retrofit declarations for teacher and principal screens that handle exams, assignments and
 * activities. They list subjects and items, change an item's activity state through
 * ChangeActivatity, update feedback, list students and fetch averages. Each method only returns a
 * Call, which the caller must enqueue or execute. Form-encoded POSTs take their fields from a map
 * the caller builds, while the id-based calls send ids as query parameters even though they are
 * POSTs. The three item kinds mirror each other endpoint for endpoint and differ only in path and
 * id parameter name.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.controller;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExamAssignmentInterface {


    /**
     * This and TeacherSubjects hit the same path; this one sends no schoolId query.
     */
    @GET("api/MySubjects")
    Call<MySubjectsResponse> MySubjects();



    @GET("api/MySubjects")
    Call<MySubjectsResponse> TeacherSubjects(@Query("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("api/PrincipalMySubjects")
    Call<MySubjectsResponse> PrincipalMySubjects(@FieldMap Map<String, String> parameters);



    @FormUrlEncoded
    @POST("api/Assignment/TeacherList")
    Call<AssignmentResponse> GetAssignmentTeacherList(
            @FieldMap Map<String, String> parameters
    );

    /**
     * The principal list uses the PrincipalList2 path, not a mirror of the teacher path.
     */
    @FormUrlEncoded
    @POST("api/Assignment/PrincipalList2")
    Call<AssignmentResponse> GetAssignmentPrincipalList(
            @FieldMap Map<String, String> parameters
    );


    @FormUrlEncoded
    @POST("api/Activity/TeacherList")
    Call<ActivityResponse> GetActivityTeacherList(
            @FieldMap Map<String, String> parameters
    );

    @FormUrlEncoded
    @POST("api/PrincipalExams")
    Call<ExamResponse> GetExamsPrincipal(
            @FieldMap Map<String, String> parameters
    );

    @FormUrlEncoded
    @POST("api/Exams")
    Call<ExamResponse> GetExamsTeacherList(
            @FieldMap Map<String, String> parameters
    );



    /**
     * The id is sent in the query string, and the request has no body.
     */
    @POST("api/Activity/ChangeActivatity")
    Call<BaseResponse> PostActivityDiable(
            @Query("id") long id
    );


    @POST("api/Exam/ChangeActivatity")
    Call<BaseResponse> PostExamDiable(
            @Query("id") long id
    );



    @POST("api/Assignment/ChangeActivatity")
    Call<BaseResponse> PostAssignmentDiable(
            @Query("id") long id
    );


    /**
     * All three feedback updates return CommentsResponse, not BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/Activity/FeedBack/Update")
    Call<CommentsResponse> PostActivityComment(
            @FieldMap Map<String, String> parameters
    );

    @FormUrlEncoded
    @POST("api/Exam/FeedBack/Update")
    Call<CommentsResponse> PostExamComment(
            @FieldMap Map<String, String> parameters
    );

    @FormUrlEncoded
    @POST("api/Assignment/FeedBack/Update")
    Call<CommentsResponse> PostAssignmentComment(
            @FieldMap Map<String, String> parameters
    );



    /**
     * The query key names the item kind: examId, activityId or assignmentId in the three student
     * lookups.
     */
    @POST("api/Exam/GetExamStudents")
    Call<StudentsResponse> GetExamStudents(
            @Query("examId") long id
    );

    @POST("api/Activity/GetStudentsInActivity")
    Call<StudentsResponse> GetStudentsInActivity(
            @Query("activityId") long id
    );

    @POST("api/Assignment/GetStudentsInAssignment")
    Call<StudentsResponse> GetStudentsInAssignment(
            @Query("assignmentId") long id
    );

    /**
     * schoolId travels as a String beside the long item id, and the result comes back as a plain
     * BaseResponse.
     */
    @POST("api/Exam/GetStudentsAvg")
    Call<BaseResponse> GetStudentsAvgExam(
            @Query("examId") long id
            , @Query("schoolId") String schoolId
    );

    @POST("api/Activity/GetStudentsAvg")
    Call<BaseResponse> GetStudentsAvgActivity(
            @Query("activityId") long id
            ,@Query("schoolId") String schoolId
    );

    @POST("api/Assignment/GetStudentsAvg")
    Call<BaseResponse> GetStudentsAvgAssignment(
            @Query("assignmentId") long id
            ,@Query("schoolId") String schoolId
    );

}
