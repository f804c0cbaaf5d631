/*
 * Handles the reply to an update-friend-request call and reports to the screen through a
 * WebServiceProgressCallback. Every outcome shows a toast. A reply with a body is stored in
 * UpdateFriendRequestModel.instance, and onServiceProgress gets the row position kept on the
 * requesting model. A failure or an empty body calls onServiceLoaded instead, so the caller can
 * end its loading state.
 */
package com.norvaro.madrasatiApp.student.friends.models.basemodel;

import android.content.Context;
import android.widget.Toast;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class UpdateFriendRequestCallback extends LoggingCallback<UpdateFriendRequestModel> {
    final WebServiceProgressCallback updatable;
    final UpdateFriendRequestModel model;
    final  WebServices services;
    final Context context;

    /**
     * services is handed back unchanged in every listener call, so the listener can tell which
     * request finished.
     */
    UpdateFriendRequestCallback(UpdateFriendRequestModel model, WebServiceProgressCallback updatable, WebServices services, Context context) {
        this.model = model;
        this.updatable = updatable;
        this.services = services;
        this.context = context;
    }

    @Override
    public void onFailure(Call<UpdateFriendRequestModel> call, Throwable t) {
        super.onFailure(call, t);
        Toast.makeText(context , R.string.error_msg, Toast.LENGTH_SHORT).show();
        updatable.onServiceLoaded(services);
    }

    @Override
    public void onResponse(Call<UpdateFriendRequestModel> call, Response<UpdateFriendRequestModel> response) {
        super.onResponse(call, response);
        // Response after Update Friend Request
        if (response.body() != null) {
            // Replaces the shared instance with the parsed reply, so later getInstance calls
            // return this response rather than the object that sent the request.
            UpdateFriendRequestModel.instance = response.body();
            // model still refers to the sender, so the position is read from it, not from the new
            // instance.
            updatable.onServiceProgress(services, model.position);
            Toast.makeText(context , UpdateFriendRequestModel.instance.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context , R.string.error_msg, Toast.LENGTH_SHORT).show();
            updatable.onServiceLoaded(services);
        }
    }
}
