/*
 * Retrofit service with two GET endpoints, api/Trees and api/Exam. Each one sends the given map as
 * query parameters and returns a Call that the caller must execute or enqueue.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.controller;

import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectTreeBaseResponse;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ExamBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ElectronicSubjectApi {
    @GET("api/Trees")
    Call<ESubjectTreeBaseResponse> getTrees(@QueryMap Map<String, Object> params);

    @GET("api/Exam")
    Call<ExamBaseResponse> getExam(@QueryMap Map<String, Object> params);
}
