package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import java.util.ArrayList;

import app.ui.calendar.CalendarDayView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A null body yields an empty list, so this path never passes null to showDayEvents.
 */
class DayScheduleCallback implements retrofit2.Callback<GetUserCalendarForDayRes> {

    final ApiRepository repository;
    final CalendarDayView view;

    DayScheduleCallback(ApiRepository repository, CalendarDayView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onFailure(Call<GetUserCalendarForDayRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<GetUserCalendarForDayRes> call, Response<GetUserCalendarForDayRes> response) {
        if (response.body() == null) {
            view.showDayEvents(new ArrayList<>());
            return;
        }
        view.showDayEvents(response.body().getResults());
    }
}
