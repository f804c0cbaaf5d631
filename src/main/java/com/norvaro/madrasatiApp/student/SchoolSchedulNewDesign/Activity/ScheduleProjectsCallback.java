/*
 * Handles the reply to the projects request sent by ScheduleProjectsFragment.loadProjects and
 * writes it into that fragment's adapter and SuperRecyclerView. Every path first checks that the
 * fragment still has a recyclerView, so late replies after onDestroyView get only the base class's
 * handling. The fragment's reloading flag chooses between replacing the list on refresh and
 * appending to it on load-more. An empty page turns the load-more listener off.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models.ScheduleProjectsBaseModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ScheduleProjectsCallback extends LoggingCallback<ScheduleProjectsBaseModel>  {
    final ScheduleProjectsFragment fragment;

    ScheduleProjectsCallback(ScheduleProjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ScheduleProjectsBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        if (fragment.recyclerView == null) return;
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        // The empty view is shown only when nothing is listed yet, so a failed load-more keeps the
        // rows already on screen.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<ScheduleProjectsBaseModel> call, Response<ScheduleProjectsBaseModel> response) {
        super.onResponse(call, response);
        if (fragment.recyclerView == null)
            return;
        // A missing body or status shows the empty view regardless of the rows already listed.
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        // Uses the server's message when there is one and falls back to a fixed error text when it
        // is null or empty.
        if (!response.body().getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else
                App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        ScheduleProjectsBaseModel res = response.body();
        if (!res.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(res.getStatus().getMessage())) {
                App.showMessage(res.getStatus().getMessage());
            } else
                App.showMessage("حدث خطأ");
            return;
        }
        // A null list is treated as an empty page so the steps below run unchanged.
        List<Activity> scheduleDates = res.getList() != null ? res.getList() : null;
        if (scheduleDates == null) {
            scheduleDates = new ArrayList<>();
        }
        // onRefresh sets this flag and onMoreAsked clears it. A refresh replaces all rows,
        // reattaches the adapter and re-arms load-more with the fragment as listener and a
        // threshold of 1.
        if (fragment.reloading) {
            fragment.adapter.setItems(scheduleDates);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // drop entries that are already shown
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                // Matching uses the items' equals: with A and B shown and a page of A and C, A is
                // removed and only C is appended.
                if (!scheduleDates.isEmpty())
                    if (scheduleDates.contains(fragment.adapter.getItem(i)))
                        scheduleDates.remove(fragment.adapter.getItem(i));
            }
            fragment.adapter.addItems(scheduleDates);
        }
        // An empty page, including one emptied by duplicate removal, hides progress and removes
        // the load-more listener, so paging stops until the next refresh.
        if (scheduleDates == null || scheduleDates.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
