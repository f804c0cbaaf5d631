/*
 * Handles the exam list request started by ExamActivity and updates that activity's list, adapter
 * and empty view from the result. It writes activity.exams and reads activity.isAtTop and
 * activity.adapter, so it depends on those fields being set up by the activity's list setup first.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;

import retrofit2.Call;
import retrofit2.Response;

class ExamCallback extends LoggingCallback<ExamResponse> {
    private final ExamActivity activity;

    ExamCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExamResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A cancelled call skips all UI work; any other failure shows a message and the empty view
        // and stops both spinners.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            activity.recyclerView.hideProgress();
            activity.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
        super.onResponse(call, response);
        activity.recyclerView.setRefreshing(false);
        activity.recyclerView.hideProgress();
        // The more-listener is removed on every response, before any branch runs.
        activity.recyclerView.setupMoreListener(null, 1);

        // A missing body or status response leaves the list as it is and shows the empty view.
        if (response.body() == null || response.body().getStatusResponse() == null)
        {
            activity.recyclerView.hideProgress();
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

            // A false status shows the server's message and the empty view and keeps the current
            // items.
            if (!response.body().getStatusResponse().getStatus()) {
                App.showMessage(response.body().getStatusResponse().getMessage());
                activity.recyclerView.hideProgress();
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            } else {
                if (response.body().getExamsList() == null) {
                    activity.recyclerView.hideProgress();
                    activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                } else {
                    // For example, with isAtTop true and a response of 3 exams, setItems replaces
                    // the items with those 3 and the adapter is attached again; with false, the 3
                    // are added after the current items.
                    activity.exams = response.body().getExamsList();
                    if (activity.isAtTop) {
                        activity.adapter.setItems(activity.exams);
                        activity.recyclerView.setAdapter(activity.adapter);
                    } else
                        activity.adapter.addItems(activity.exams);

                    if (activity.exams == null || activity.exams.isEmpty()) {
                        activity.recyclerView.hideProgress();
                        activity.recyclerView.setupMoreListener(null, 1);
                    }
                    // The empty view depends on the adapter's total item count, so an empty page
                    // appended after earlier items does not show it.
                    if (activity.adapter.getItems().isEmpty())
                        activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }
        }
    }
