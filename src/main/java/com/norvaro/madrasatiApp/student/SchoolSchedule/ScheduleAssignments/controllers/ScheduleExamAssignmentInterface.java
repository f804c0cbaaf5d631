/*
 * Declares Retrofit endpoints for lesson assignments and exams, each returning a Call that the
 * caller must execute or enqueue. The two GET methods put both ids into the URL path. Each POST is
 * form-encoded and sends its map entries as form fields. The two student-list calls also send the
 * assignment or exam id as a query parameter.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.controllers;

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
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ScheduleExamAssignmentInterface {


    /**
     * Both ids are strings and are placed into the path segments as given, with Retrofit doing the
     * URL encoding.
     */
    @GET("api/Schedule/GetAssignments/{Id}/{StudentId}")
    Call<AssignmentResponse> GetAssignments(@Path("Id") String Id, @Path("StudentId") String StudentId);

    @GET("api/Schedule/GetExams/{Id}/{StudentId}")
    Call<ExamResponse> GetExams(@Path("Id") String Id, @Path("StudentId") String StudentId);


    @POST("api/Assignment/GetStudentsInAssignmentForLectureClass")
    @FormUrlEncoded
    Call<StudentsResponse> GetStudentsInAssignment(@Query("assignmentId") long assignmentId,
                                                   @FieldMap Map<String, String> params);

    @POST("api/Exam/GetExamStudentsForLectureClass")
    @FormUrlEncoded
    Call<StudentsResponse> GetExamStudents(@Query("examId") long examId, @FieldMap Map<String, String> params);

    /**
     * Everything, including any ids, travels in the map, because no path or query parameter is
     * declared.
     */
    @POST("api/Assignment/FeedBack/UpdateForLectureClass")
    @FormUrlEncoded
    Call<CommentsResponse> PostAssignmentComment(@FieldMap Map<String, String> params);

    @POST("api/Exam/FeedBack/Update")
    @FormUrlEncoded
    Call<CommentsResponse> PostExamComment(@FieldMap Map<String, String> params);
}
