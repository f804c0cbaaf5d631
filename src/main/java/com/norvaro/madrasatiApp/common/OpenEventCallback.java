/*
 * Feeds the reply to an open-event request into a CalendarAddEventView's addEvent; network
 * failures go to onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.OpenEventRes;

import app.ui.calendar.CalendarAddEventView;
import retrofit2.Call;
import retrofit2.Response;

class OpenEventCallback implements retrofit2.Callback<OpenEventRes> {

    final ApiRepository repository;
    final CalendarAddEventView view;

    OpenEventCallback(ApiRepository repository, CalendarAddEventView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onFailure(Call<OpenEventRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<OpenEventRes> call, Response<OpenEventRes> response) {
        // A missing body still calls addEvent, with null. The cast gives the null argument the
        // static type AddEventReq, so the call binds to that signature.
        if (response.body() == null) {
            view.addEvent((AddEventReq) null);
            return;
        }
        OpenEventRes result = response.body();
        view.addEvent(result.getResults());
    }
}
