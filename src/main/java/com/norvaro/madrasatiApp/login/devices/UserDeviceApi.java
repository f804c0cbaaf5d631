/*
 * Retrofit interface that POSTs a JSON request body to api/SetUserDevices.
 */
package com.norvaro.madrasatiApp.login.devices;

import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserDeviceApi {
    /**
     * The caller must pass a body already encoded as JSON, because the header only labels it. The
     * reply is parsed into a DayScheduleBaseModel.
     */
    @POST("api/SetUserDevices")
    @Headers("Content-Type: application/json; charset=utf-8")
    Call<DayScheduleBaseModel> registerDevice(@retrofit2.http.Body RequestBody body);
}
