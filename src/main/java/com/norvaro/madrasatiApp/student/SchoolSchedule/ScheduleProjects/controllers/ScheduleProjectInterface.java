/*
 * Declares the Retrofit GET endpoint that fetches the schedule projects for one id and one
 * student, both sent as segments of the URL path.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.controllers;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models.ScheduleProjectsBaseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScheduleProjectInterface {
    @GET("api/Schedule/GetProjects/{Id}/{StudentId}")
    Call<ScheduleProjectsBaseModel> GetProjectsList(@Path("Id") int Id,
                                                    @Path("StudentId") long StudentId);
}
