/*
 * Declares Retrofit endpoints that post form-encoded key/value maps to the teacher reports API.
 * Both calls parse the reply into the same StudentReportBaseResponse type, so callers can share
 * one response handler.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.controller;

import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.StudentReportBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentReportInterface {

    @FormUrlEncoded
    @POST("api/TeacherReports/GetStudentReport")
    Call<StudentReportBaseResponse> GetStudentReport(@FieldMap Map<String, String> map);

    /**
     * Despite its method name, this call posts to the GetConcurentLessonsStudentReport path.
     */
    @FormUrlEncoded
    @POST("api/TeacherReports/GetConcurentLessonsStudentReport")
    Call<StudentReportBaseResponse> GetStudentStatistics(@FieldMap Map<String, String> map);

}
