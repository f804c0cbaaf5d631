/*
 * Declares a Retrofit call that form-encodes the given map as POST fields to api/RalmeFen/GetAll
 * and returns a BaseResponse call.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.controller;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RalmeFenInterface {

    @FormUrlEncoded
    @POST("api/RalmeFen/GetAll")
    public Call<BaseResponse> getRalmeFen(@FieldMap Map<String, String> mMap);
}
