/*
 * Handles exam-list replies for ExamListActivity much like the assignment callback, but checks the
 * reply's status object first and shows its message when the status is false. A missing body,
 * status or exam payload shows the empty view and returns. Otherwise the page replaces or extends
 * examAdapter, and paging ends after an empty reply.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;

import retrofit2.Call;
import retrofit2.Response;

class ExamListCallback
		extends
			com.norvaro.madrasatiApp.common.http.LoggingCallback<com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse> {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamListActivity activity;

	ExamListCallback(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<ExamResponse> call, Throwable t) {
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
	public void onResponse(Call<ExamResponse> call,
			Response<ExamResponse> response) {
		super.onResponse(call, response);

		activity.recyclerView
				.setRefreshing(false);

		if (response.body() == null
				|| response.body()
						.getStatusResponse() == null) {
			activity.recyclerView.hideProgress();
			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
			return;
		}
		if (!response.body()
				.getStatusResponse()
				.getStatus()) {
			App.showMessage(response
					.body()
					.getStatusResponse()
					.getMessage());
			activity.recyclerView.hideProgress();
			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
			return;
		}

		if (response
				.body()
				.getExamAssignmentResponse() == null) {
			activity.recyclerView.hideProgress();
			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
			return;
		}

		activity.exams = response
				.body()
				.getExamAssignmentResponse()
				.gettExamList();
		// This is computed before duplicates are removed, so it separates an empty reply from a
		// page that only repeated rows already shown.
		boolean pageEmpty = activity.exams == null || activity.exams.isEmpty();

		// The activity's hasMorePages flag chooses the path. When it is set, the page replaces the
		// adapter contents. When it is clear, shown items are removed and the rest are appended.
		if (activity.exams != null && activity.hasMorePages) {

			activity.examAdapter.setItems(activity.exams);
			activity.recyclerView
					.setAdapter(activity.examAdapter);
		} else if (activity.exams != null) {
			// Example: a page of 5 where 2 are already shown leaves 3 to append.
			for (int i = 0; i < activity.examAdapter
					.getItemCount(); i++) {
				if (!activity.exams.isEmpty()
						&& activity.exams.contains(activity.examAdapter.getItem(i))) {
					activity.exams.remove(activity.examAdapter.getItem(i));
				}
			}
			activity.examAdapter.addItems(activity.exams);
		}

		// The progress indicator hides whenever nothing is left to add. Paging is switched off
		// only when the server page itself was empty, so a page of repeats keeps the
		// more-listener.
		if (activity.exams == null
				|| activity.exams.isEmpty()) {
			activity.recyclerView.hideProgress();
			if (pageEmpty) activity.recyclerView.setupMoreListener(null, 1);
		}
		if (activity.examAdapter.getItems().isEmpty()) {
			activity.recyclerView.getEmptyView().setVisibility(
					android.view.View.VISIBLE);
		}
	}
}
