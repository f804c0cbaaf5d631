/*
 * Receives the notification list that HomeParentActivity requested, stores it in the activity's
 * notifications field and redraws the bell icon. A missing body, missing results or missing list
 * all store null, and updateNotificationIcon shows null as the empty icon. A failed call also
 * stores null but does not redraw the icon, so the icon keeps its last state.
 */
package com.norvaro.madrasatiApp.parent;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class NotificationsCallback extends LoggingCallback<NotificationRessponseModel> {
    final HomeParentActivity activity;

    NotificationsCallback(HomeParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(
        Call<NotificationRessponseModel> call, Throwable t
    ) {
        super.onFailure(call, t);
        activity.notifications = null;
    }

    @Override
    public void onResponse(
        Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response
    ) {
        super.onResponse(call, response);
        if (response.body() == null
            || response.body().getResults() == null
            || response.body().getResults().getList() == null) {
            activity.notifications = null;
        } else {
            // The field is an ArrayList, so getList has to return one; any other List type would
            // throw ClassCastException here.
            activity.notifications = (ArrayList<NotificationRessponseList>) response.body().getResults().getList();
        }


        activity.updateNotificationIcon();

    }
}
