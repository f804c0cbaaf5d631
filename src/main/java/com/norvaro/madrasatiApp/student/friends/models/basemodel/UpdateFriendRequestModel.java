/*
 * Sends an update to a friend request and keeps a shared UpdateFriendRequestModel in a public
 * static field. updateFriendRequest records the listener and list position and builds a map of
 * schoolId, friendId and requestType. Online, it enqueues the call on the primary API client with
 * an UpdateFriendRequestCallback. Offline, it shows the no-network message and reports completion
 * at once. The callback later overwrites instance with the server reply.
 */
package com.norvaro.madrasatiApp.student.friends.models.basemodel;

import android.content.Context;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.NetworkManager;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.friends.models.UpdateFriendRequestStatus;

import java.util.HashMap;
import java.util.Map;

public class UpdateFriendRequestModel extends UnusedPlaceholder {

    public static UpdateFriendRequestModel instance;
    private UpdateFriendRequestStatus status;
    int position;
    WebServiceProgressCallback updatable;
    /**
     * Creates the shared object on first use. After a successful reply this returns the reply
     * object stored by the callback.
     */
    public static UpdateFriendRequestModel getInstance() {
        if (instance == null)
            instance = new UpdateFriendRequestModel();
        return instance;
    }

    public UpdateFriendRequestStatus getStatus() {
        return status;
    }

    public void setStatus(UpdateFriendRequestStatus status) {
        this.status = status;
    }

    public void updateFriendRequest(Context context, WebServices serviveType, String schoolID, String friendId, String requestType, WebServiceProgressCallback updatable ,int position){
        this.updatable = updatable;
        // Stored before enqueueing because the callback reads model.position when the reply
        // arrives.
        this.position = position;
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolID);
        params.put("friendId", friendId);
        params.put("requestType", requestType);
        if (NetworkManager.getInstance().isOnline(context)){
            // The callback gets this sender, the listener, the service type and the context, so it
            // can toast and report without reading the shared instance.
            ApiClient.getPrimaryClient().create(ApiService.class).updateFriendRequest(params)
                    .enqueue(new UpdateFriendRequestCallback(UpdateFriendRequestModel.this,updatable,serviveType ,context));
        }else {
            // When offline, no request is sent; updatable is told the call ended so its dialog closes.
            NetworkManager.getInstance().showNoNetworkMessage(context);
            updatable.onServiceLoaded(serviveType);
        }
    }


}
