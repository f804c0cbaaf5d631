/*
 * Handles the exams request sent by ExamFragment.loadExams and fills that fragment's adapter. It
 * stops early when the fragment's recyclerView has been cleared. Every reply ends the refresh
 * spinner and disables load-more, and failures or missing data show the empty view.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;

import retrofit2.Call;
import retrofit2.Response;

class ExamResponseCallback extends LoggingCallback<ExamResponse> {
    final ExamFragment fragment;

    ExamResponseCallback(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ExamResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        if (fragment.recyclerView == null) return;
        // A cancelled call shows no error and leaves the list as it is.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");

            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
        super.onResponse(call, response);
        if (fragment.recyclerView == null)
            return;
        fragment.recyclerView.setRefreshing(false);
        fragment.recyclerView.hideProgress();
        // Load-more is removed on every reply, so the exam list has no load-more.
        fragment.recyclerView.setupMoreListener(null, 1);
        if (response.body() == null || response.body().getStatusResponse() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        // A false status shows the server's message and the empty view even when rows are already
        // listed.
        if (!response.body().getStatusResponse().getStatus()) {
            App.showMessage(response.body().getStatusResponse().getMessage());
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

            return;
        }
        if (response.body().getExamsList() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        // The reply's list also replaces the fragment's exams field, and firstPage decides whether
        // the rows are replaced or appended.
        fragment.exams = response.body().getExamsList();
        if (fragment.firstPage) {
            fragment.adapter.setItems(fragment.exams);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else
            fragment.adapter.addItems(fragment.exams);
        if (fragment.exams == null || fragment.exams.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        // The empty view appears only when the adapter ends up with no rows.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
