/*
 * Stores the notification list from the server on TeacherHomeActivity and refreshes its
 * notification icon. If the body, results or list is null, notifications stays null.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

 class NotificationsCallback extends LoggingCallback<NotificationRessponseModel> {

    final TeacherHomeActivity homeActivity;

    NotificationsCallback(TeacherHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onFailure(Call<NotificationRessponseModel> call, Throwable t) {
        super.onFailure(call, t);
        // On failure the list is cleared but updateNotificationIcon is not called, so the icon
        // keeps its last state.
        homeActivity.notifications = null;
    }

    @Override
    public void onResponse(Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response) {
        super.onResponse(call, response);

        if (response.body() != null && response.body().getResults() != null
                && response.body().getResults().getList() != null) {
            // The cast succeeds only if the list that getList returns is an ArrayList.
            homeActivity.notifications = (ArrayList<NotificationRessponseList>) response.body().getResults().getList();

        } else
            homeActivity.notifications = null;

        // Runs after both branches, so a null or empty list shows the empty icon.
        homeActivity.updateNotificationIcon();
    }
}
