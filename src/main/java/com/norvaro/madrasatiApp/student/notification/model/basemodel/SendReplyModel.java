/*
 * Sends a reply to a message. sendReply builds an id and answerBody map and, when the device is
 * online, enqueues the request asynchronously with a SendReplyCallback. That callback later stores
 * a successful response into the static instance and notifies the caller. getInstance lazily
 * creates this shared object.
 */
package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import android.content.Context;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.NetworkManager;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.model.SendReplyStatus;

import java.util.HashMap;
import java.util.Map;

public class SendReplyModel extends UnusedPlaceholder {

    /**
     * Creates the shared object on the first call. After a successful reply the callback replaces
     * instance with the response body, so later calls return that object and its status.
     */
    public static SendReplyModel getInstance() {
        if (instance == null)
            instance = new SendReplyModel();

        return instance;
    }

    public static SendReplyModel instance;


     /**
      * Null on an object made by getInstance until setStatus runs or the object is replaced by a
      * response body.
      */
     SendReplyStatus status;
    WebServiceCallback updatable;

    /**
     * 
     * @return
     *     The status
     */
    public SendReplyStatus getStatus() {
        return status;
    }


    public void sendReply(Context context, String parentMessageId, String replyMessage
            , WebServiceCallback callBack) {
        updatable = callBack;
        // The request body uses id for the parent message and answerBody for the reply text.
        Map<String, Object> params = new HashMap<>();
        params.put("id", parentMessageId);
        params.put("answerBody", replyMessage);


        // When offline, no request is made and callBack is never invoked; only the no-network
        // message is shown.
        if (NetworkManager.getInstance().isOnline(context))
            ApiClient.getPrimaryClient()
                    .create(ApiService.class)
                    .sendReplyMessage(params)
                    .enqueue(new SendReplyCallback(this, callBack, context));
        else
            NetworkManager.getInstance().showNoNetworkMessage(context);
        // Runs right after enqueueing, before the asynchronous response arrives. The result still
        // reaches the caller because SendReplyCallback holds its own reference to callBack, not to
        // updatable.
        updatable = null;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(SendReplyStatus status) {
        this.status = status;
    }

}
