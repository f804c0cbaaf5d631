package com.norvaro.madrasatiApp.login.devices;

import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import okhttp3.Q;

import retrofit2.Call;
import retrofit2.b.j_2;
import retrofit2.b.n;

public interface UserDeviceApi {
    /**
     * Sends body to api/SetUserDevices with a JSON content-type header. The reply is read as
     * DayScheduleBaseModel.
     */
    @n("api/SetUserDevices")
    @j_2("Content-Type: application/json; charset=utf-8")
    Call<DayScheduleBaseModel> registerDevice(@retrofit2.b.a_2 Q body);
}
