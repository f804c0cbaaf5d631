/*
 * Turns the reply to an add-event request into a single call on a CalendarAddEventView. A status
 * reporting success calls addEventAtTime, and every other outcome ends in onError: a network
 * failure, an empty body, a missing status or an unsuccessful status. When the status carries a
 * non-empty server message, App.showMessage shows it first.
 */
package com.norvaro.madrasatiApp.common;

import android.text.TextUtils;

import com.norvaro.madrasatiApp.student.calendar.model.AddEventRes;

import app.ui.calendar.CalendarAddEventView;
import retrofit2.Call;
import retrofit2.Response;

class AddEventCallback implements retrofit2.Callback<AddEventRes> {

    final ApiRepository repository;
    final CalendarAddEventView view;

    AddEventCallback(ApiRepository repository, CalendarAddEventView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onFailure(Call<AddEventRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<AddEventRes> call, Response<AddEventRes> response) {
        if (response.body() == null) {
            view.onError(new Throwable());
            return;
        }
        AddEventRes result = response.body();
        if(result.getStatus()!=null){
            // On success the first argument is null, and only the server's results are passed on.
            if(result.getStatus().getSuccess() ){
                view.addEventAtTime(null,result.getResults());
                return;
            }
            if(!TextUtils.isEmpty(result.getStatus().getMessage())){
                App.showMessage(result.status.message);
                view.onError(new Throwable());
                return;
            }
        }

        // Reached when the status is null, or unsuccessful with an empty message.
        view.onError(new Throwable());
    }
}
