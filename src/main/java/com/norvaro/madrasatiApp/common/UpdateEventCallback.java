/*
 * Reports the reply to an update-event request to a CalendarAddEventView through updateEvent. It
 * pairs the AddEventReq that was sent with the results the server returned; network failures go to
 * onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventRes;

import app.ui.calendar.CalendarAddEventView;
import retrofit2.Call;
import retrofit2.Response;

class UpdateEventCallback implements retrofit2.Callback<AddEventRes> {

    final ApiRepository repository;
    final CalendarAddEventView view;
    final AddEventReq request;

    UpdateEventCallback(ApiRepository repository, CalendarAddEventView view, AddEventReq req) {
        this.repository = repository;
        this.view = view;
        this.request = req;
    }

    @Override
    public void onFailure(Call<AddEventRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<AddEventRes> call, Response<AddEventRes> response) {
        if (response.body() == null) {
            // An empty body is not treated as an error: updateEvent gets a null request and -1L in
            // place of the results.
            view.updateEvent((AddEventReq) null , -1L);
            return;
        }
        AddEventRes result = response.body();
        view.updateEvent(request, result.getResults());
    }
}
