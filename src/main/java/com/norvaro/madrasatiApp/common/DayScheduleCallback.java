package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import app.ui.calendar.CalendarDayView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A null body yields an empty list, so this path never passes null to showDayEvents. Only the
 * answer to a view's latest request reaches the view; an earlier day's late answer is dropped.
 */
class DayScheduleCallback implements retrofit2.Callback<GetUserCalendarForDayRes> {

    final ApiRepository repository;
    final CalendarDayView view;
    static final Map<CalendarDayView, Integer> latest = new WeakHashMap<>();
    static int requests;
    final int request = ++requests;

    DayScheduleCallback(ApiRepository repository, CalendarDayView view) {
        this.repository = repository;
        this.view = view;
        latest.put(view, request);
    }

    @Override
    public void onFailure(Call<GetUserCalendarForDayRes> call, Throwable t) {
        if (latest.get(view) != request) return;
        view.onError(t);
    }

    @Override
    public void onResponse(Call<GetUserCalendarForDayRes> call, Response<GetUserCalendarForDayRes> response) {
        if (latest.get(view) != request) return;
        if (response.body() == null) {
            view.showDayEvents(new ArrayList<>());
            return;
        }
        view.showDayEvents(response.body().getResults());
    }
}
