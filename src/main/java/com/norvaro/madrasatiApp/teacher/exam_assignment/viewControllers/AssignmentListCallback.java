/*
 * Handles each assignment-list reply for AssignmentActivity by writing straight into its fields. A
 * page either replaces the adapter contents or, with duplicates removed, is appended. Paging stops
 * once a page brings nothing new.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class AssignmentListCallback
		extends
			com.norvaro.madrasatiApp.common.http.LoggingCallback<com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse> {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity activity;

	AssignmentListCallback(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<AssignmentResponse> call, Throwable t) {
		super.onFailure(call, t);
		Log.d("TAG", "onFailure : " + t.getMessage());
		// The UI reset and the message run only when call.isCanceled() is false.
		if (!call.isCanceled()) {
			App.showMessage("حدث خطأ");
			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
			activity.recyclerView.hideProgress();
			activity.recyclerView
					.setRefreshing(false);
		}
	}

	@Override
	public void onResponse(Call<AssignmentResponse> call,
			Response<AssignmentResponse> response) {
		super.onResponse(call, response);
		activity.recyclerView
				.setRefreshing(false);

		// A null body leaves the activity's current list in place.
		if (response.body() != null)
			activity.assignments = response
					.body().gettAssignmentList();

		if (activity.assignments == null)
			activity.assignments = new ArrayList<>();

		if (activity
				.isRefresh) {
			// An empty first page shows the empty view and returns early, so paging is not
			// switched off on this path.
			if (activity.assignments.isEmpty()) {
				activity.recyclerView.hideProgress();
				activity.recyclerView.getEmptyView().setVisibility(
						android.view.View.VISIBLE);
				return;
			}

			activity.adapter.setItems(activity.assignments);
			activity.recyclerView.setAdapter(activity.adapter);
		} else {

			// Drops items the adapter already holds, matched with contains, so an overlapping page
			// adds only new rows. Example: a page of 10 that includes 3 shown items appends 7.
			for (int i = 0; i < activity.adapter.getItemCount(); i++) {
				if (!activity.assignments.isEmpty()
						&& activity.assignments.contains(activity.adapter.getItem(i))) {
					activity.assignments.remove(activity.adapter.getItem(i));
				}
			}

			activity.adapter.addItems(activity.assignments);
		}

		// Once nothing new arrives, the more-listener is removed so scrolling stops requesting
		// pages. A page made up only of duplicates also ends paging.
		if (activity.assignments == null || activity.assignments.isEmpty()) {
			activity.recyclerView.hideProgress();
			activity.recyclerView.setupMoreListener(null, 1);
		}

		if (activity.adapter.getItems().isEmpty())

			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
	}
}
