/*
 * Receives the teacher activity list request made by TeacherActivityListActivity and applies the
 * reply to that screen's adapter, recycler view and activities field. The screen's firstPage flag
 * picks the path: a first page replaces the adapter's items, and a later page is appended after
 * dropping items already shown. An empty result stops further load-more requests, and an adapter
 * left with no items shows the empty view.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class ActivityListCallback2 extends LoggingCallback<ActivityResponse> {

    final TeacherActivityListActivity activity;

    ActivityListCallback2(TeacherActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ActivityResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // When call.isCanceled() holds, it returns before showing any message or touching the views.
        if (call.isCanceled())
            return;
        App.showMessage("حدث خطأ");
        // The empty view is shown only when nothing is listed, so a failed later page keeps the
        // rows already loaded.
        if (activity.adapter.getItemCount() == 0)
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        activity.recyclerView.hideProgress();
        activity.recyclerView.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ActivityResponse> call, Response<ActivityResponse> response) {
        super.onResponse(call, response);
        activity.recyclerView.setRefreshing(false);
        // With no body, activities keeps the value it held before this response.
        if (response.body() != null)
            activity.activities = response.body().getActivityList();


        if (activity.activities == null)
            activity.activities = new ArrayList<>();

        if (activity.firstPage) {
            if (activity.activities.isEmpty()) {
                activity.recyclerView.hideProgress();
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }
            activity.adapter.setItems(activity.activities);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            // Skip items that the list already shows
            for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                // Matching uses equals on the items: with A and B shown and a page of B and C, B
                // is removed and only C is appended.
                if (!activity.activities.isEmpty() && activity.activities.contains(activity.adapter.getItem(i)))
                    activity.activities.remove(activity.adapter.getItem(i));
            }
            activity.adapter.addItems(activity.activities);
        }

        if (activity.activities == null || activity.activities.isEmpty()) {
            activity.recyclerView.hideProgress();
            // A null listener turns off load-more after an empty page until onRefresh or setupList
            // sets this screen as the listener again.
            activity.recyclerView.setupMoreListener(null, 1);
        }

        if (activity.adapter.getItems().isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
