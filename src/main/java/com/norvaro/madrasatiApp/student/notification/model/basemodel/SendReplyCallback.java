/*
 * Retrofit callback for the send-reply request. A response whose body carries a status reporting
 * success is stored into SendReplyModel.instance and reported to the WebServiceCallback as success
 * under WebServices.SendReply. Any other response, and any transport failure, shows the error
 * toast and reports failure instead. The superclass method runs first on every path.
 */
package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import android.content.Context;
import android.widget.Toast;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class SendReplyCallback extends LoggingCallback<SendReplyModel> {

    final SendReplyModel model;
    final WebServiceCallback updatable;
    final Context context;


    SendReplyCallback(SendReplyModel model, WebServiceCallback updatable, Context context) {
        this.model = model;
        this.updatable = updatable;
        this.context = context;
    }

    @Override
    public void onFailure(Call<SendReplyModel> call, Throwable t) {
        super.onFailure(call, t);
        // Shows the toast before notifying the caller, so the caller's failure handling runs after
        // the message is already queued.
        Toast.makeText(context, R.string.error_msg, Toast.LENGTH_SHORT).show();
        updatable.onServiceFailure(WebServices.SendReply);
    }

    @Override
    public void onResponse(Call<SendReplyModel> call, Response<SendReplyModel> response) {
        super.onResponse(call, response);
        // A null body, a null status or a getSuccess of false each count as failure. Retrofit
        // gives a null body for non-2xx replies. The checks short-circuit, so status is never read
        // from a null body.
        boolean success = response.body() != null
                && response.body().status != null
                && response.body().status.getSuccess();
        if (success) {
            // instance is static on SendReplyModel, so this replaces the object that getInstance()
            // returns for every caller, not only for model.
            model.instance = response.body();
            updatable.onServiceSuccess(WebServices.SendReply);
        } else {
            Toast.makeText(context, R.string.error_msg, Toast.LENGTH_SHORT).show();
            updatable.onServiceFailure(WebServices.SendReply);

        }

    }
}
