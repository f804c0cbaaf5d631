/*
 * Retrofit endpoints returning AdsResponse for one member's classrooms or for every classroom of a
 * school. Each id goes into the URL path.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.controller;

import com.norvaro.madrasatiApp.teacher.adsTeacher.model.AdsResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdsInterface {

    @POST("api/TeacherClassRoom/{Id}")
    Call<AdsResponse> TeacherClassRoom(@Path("Id") int MemberId);


    @POST("api/AllSchoolClassRoom/{Id}")
    Call<AdsResponse> AllSchoolClassRoom(@Path("Id") int SchoolId);


}
