/*
 * Retrofit endpoints that fetch stage trees as a StagesResponse, one by tree and school id and one
 * by a single id, with every id sent as a query parameter on a POST.
 */
package com.norvaro.madrasatiApp.principle.initLevels.controller;

import com.norvaro.madrasatiApp.principle.initLevels.model.StagesResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StagesInterface {
    @POST("api/DrawTreeToClassLesson")
    Call<StagesResponse> GetFullStagesById(@Query("treeId") long treeId, @Query("schoolId") long schoolId);

    @POST("api/DrawTreeToSemester")
    Call<StagesResponse> GetSupStageById(@Query("id") long id);
}
