/*
 * Handles the reply to an assignment list request for an AssignmentActivity. A failure stops the
 * indicators and shows the empty view. A response replaces the activity's assignments and then
 * either sets them as the adapter's items when isAtTop is true, or appends them otherwise.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This writes straight into the activity's recycler, assignments, adapter and isAtTop fields.
 */
class AssignmentListCallback
        extends LoggingCallback<AssignmentResponse> {
    final AssignmentActivity activity;

    AssignmentListCallback(AssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AssignmentResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A cancelled call skips both the message and the view updates.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            activity.recyclerView.hideProgress();
            activity.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
        super.onResponse(call, response);
        // These calls run before the body is checked, so every response, including one with a null
        // body, ends refreshing and hides progress.
        activity.recyclerView.setRefreshing(false);
        activity.recyclerView.setupMoreListener(null, 1);
        activity.recyclerView.hideProgress();

        // Retrofit's body() is null for an unsuccessful response. assignments then keeps the list
        // it held before, or becomes an empty list if that was null.
        if (response.body() != null) {
            activity.assignments = response.body().getAssignmentList();
        }
        if (activity.assignments == null) {
            activity.assignments = new ArrayList<>();
        }
        // The first load fills the adapter and attaches it, later loads append to it
        if (activity.isAtTop) {
            // An empty first page returns before the adapter is attached, so the checks below do
            // not run.
            if (activity.assignments.isEmpty()) {
                activity.recyclerView.hideProgress();
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            } else {
                activity.adapter.setItems(activity.assignments);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } else
            activity.adapter.addItems(activity.assignments);

        if (activity.assignments == null || activity.assignments.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }
        // On a later page an empty reply adds nothing, and the empty view is shown only if the
        // adapter holds no items at all. For example, 10 earlier items and 0 new ones do not show
        // it.
        if (activity.adapter.getItems().isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
