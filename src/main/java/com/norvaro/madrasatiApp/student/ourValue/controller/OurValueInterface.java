/*
 * A Retrofit service. getOurValue posts the given map as form-encoded fields to
 * api/OurValue/GetAll and returns a Call whose body is read as a BaseResponse.
 */
package com.norvaro.madrasatiApp.student.ourValue.controller;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OurValueInterface {
    @FormUrlEncoded
    @POST("api/OurValue/GetAll")
    Call<BaseResponse> getOurValue(@FieldMap Map<String, String> body);
}
