/*
 * Declares the Retrofit POST endpoint for a student's report. It sends school, student and subject
 * ids as query parameters and returns a ReportResponse.
 */
package com.norvaro.madrasatiApp.student.myReport.controller;

import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StudentsReportsInterface {
    @POST("api/StudentsReports/GetStudentReport")
    Call<ReportResponse> GetStudentReport(@Query("schoolId") String schoolId, @Query("StudentId") String StudentId, @Query("subjectId") String subjectId);
}
