/*
 * Retrofit declarations that register and remove the user's device on the server. Each call POSTs
 * a JSON body built by the caller and parses the reply as DayScheduleBaseModel.
 */
package com.norvaro.madrasatiApp.login.controllers;

import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NotificationInterface {
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/SetUserDevices")
    Call<DayScheduleBaseModel> SetUserDevices(@Body RequestBody params);

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/DeleteUserDevices")
    Call<DayScheduleBaseModel> DeleteUserDevices(@Body RequestBody params);

}
