/*
 * Receives the notifications request for HomeStudentActivity and writes the result into the
 * activity's notifications field. A body with non-null results and a non-null list replaces the
 * field with that list. Any other response sets it to null. Both response paths then call
 * updateNotificationIcon. A failed call only clears the field and does not touch the icon.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class NotificationsCallback extends LoggingCallback<NotificationRessponseModel> {
        final HomeStudentActivity activity;

        NotificationsCallback(HomeStudentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<NotificationRessponseModel> call, Throwable t) {
            super.onFailure(call, t);
            activity.notifications = null;
        }

        @Override
        public void onResponse(Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response) {
            super.onResponse(call, response);
            if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
                // The raw cast requires the parsed list to be an ArrayList at runtime; any other
                // List type throws ClassCastException here.
                activity.notifications = (ArrayList) response.body().getResults().getList();
            } else {
                activity.notifications = null;
            }
            activity.updateNotificationIcon();
        }
    }
