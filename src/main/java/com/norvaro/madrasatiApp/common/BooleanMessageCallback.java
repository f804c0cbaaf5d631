/*
 * Reads a raw JSON reply to a calendar save as an object holding a boolean success and a string
 * message, and passes both to onEventSaved; network failures go to onError.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.JsonElement;

import app.ui.calendar.CalendarAddEventView;
import retrofit2.Call;
import retrofit2.Response;

class BooleanMessageCallback implements retrofit2.Callback<JsonElement> {

    final ApiRepository repository;
    final CalendarAddEventView view;

    BooleanMessageCallback(ApiRepository repository, CalendarAddEventView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // Any exception becomes onError with a bare Throwable: a null body, a non-object reply, a
        // missing key, a wrong value type, or one thrown inside onEventSaved itself.
        try {
            view.onEventSaved(
                    response.body().getAsJsonObject().get("success").getAsBoolean(),
                    response.body().getAsJsonObject().get("message").getAsString()
            );
        }catch (Exception ex){
            view.onError(new Throwable());
        }
    }
}
