/*
 * Applies the answer to the school-activities request enqueued by
 * SelectLessonAssignmentExamActivitiesListActivity.loadActivities to that activity's list. It
 * reads the activity's firstPage flag to choose between replacing the adapter's items and merging
 * a later page into them, and writes straight to the activity's adapter and recyclerView fields. A
 * page that leaves nothing to add clears the list's more listener, and an adapter left empty shows
 * the empty view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ActivitiesCallback extends LoggingCallback<ActivityResponse> {
    final SelectLessonAssignmentExamActivitiesListActivity activity;

    ActivitiesCallback(SelectLessonAssignmentExamActivitiesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ActivityResponse> call, Throwable error) {
        super.onFailure(call, error);
        Log.d("TAG", "onFailure : " + error.getMessage());
        // A cancelled call shows no message and leaves the list as it is; any other failure stops
        // both the progress and the pull-to-refresh spinner and shows the empty view.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(Call<ActivityResponse> call, Response<ActivityResponse> response) {
        super.onResponse(call, response);
        this.activity.recyclerView.setRefreshing(false);
        // A missing body or a null list becomes an empty list, so the branches below never see
        // null.
        List<TActivity> activityList = response.body() != null ? response.body().getActivityList() : null;
        if (activityList == null) {
            activityList = new ArrayList<>();
        }

        if (this.activity.firstPage) {
            // An empty first page clears the earlier items, shows the empty view and stops here.
            if (activityList.isEmpty()) {
                this.activity.adapter.setItems(activityList);
                this.activity.recyclerView.hideProgress();
                this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            this.activity.adapter.setItems(activityList);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            int index = 0;

            // Drop entries already shown, then append the rest
            while(true) {
                // The bound is read again on each pass, and the adapter changes only at addItems,
                // so every shown item is checked once. Matches use the items' equals and remove
                // one occurrence: with [A, B] shown and a page of [B, C], B is dropped and only C
                // is appended.
                if (index >= this.activity.adapter.getItemCount()) {
                    this.activity.adapter.addItems(activityList);
                    break;
                }

                if (!activityList.isEmpty() && activityList.contains(this.activity.adapter.getItem(index))) {
                    activityList.remove(this.activity.adapter.getItem(index));
                }

                ++index;
            }
        }

        if (activityList == null || activityList.isEmpty()) {
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setupMoreListener(null, 1);
        }

        if (this.activity.adapter.getItems().isEmpty()) {
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
