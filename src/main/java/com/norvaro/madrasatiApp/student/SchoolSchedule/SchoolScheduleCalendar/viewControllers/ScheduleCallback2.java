/*
 * Handles the day-schedule reply for SchoolScheduleFragment2, which uses a plain progress bar, an
 * empty view and an adapter. Every successful reply replaces the list outright, with no paging or
 * merging, and replies for an earlier selected date are dropped.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

class ScheduleCallback2 extends LoggingCallback<DayScheduleBaseModel> {
    final SchoolScheduleFragment2 fragment;
    final DateTime requestedDate;

    ScheduleCallback2(SchoolScheduleFragment2 fragment) {
        this.fragment = fragment;
        this.requestedDate = fragment.selectedDate;
    }

    @Override
    public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        if (fragment.progressBar == null) return;
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
        super.onResponse(call, response);
        // A null progressBar is taken as the sign that the fragment's views are not available to
        // update.
        if (fragment.progressBar == null) return;
        // A reply for a date that is no longer selected is ignored.
        if (requestedDate != fragment.selectedDate) return;
        // Hidden before the body is checked, so every path after the date check leaves it hidden.
        fragment.progressBar.setVisibility(View.GONE);
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        DayScheduleBaseModel annoucnementBaseModel = response.body();
        if (!annoucnementBaseModel.getStatus().isSuccess()) {
            // A failure status shows the empty view whatever the current list holds, whereas
            // ScheduleCallback keeps rows that are already shown.
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(annoucnementBaseModel.getStatus().getMessage())) {
                App.showMessage(annoucnementBaseModel.getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }
        // Hidden first and shown again below only if the sorted reply leaves the adapter empty.
        fragment.emptyView.setVisibility(View.GONE);

        List<DaySchedule> items = annoucnementBaseModel.getDaySchedule();
        if (items == null) items = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelectDateTime(requestedDate);
        }
        // Clearing before appending makes the reply replace the previous day's rows, each item now
        // carrying requestedDate.
        fragment.adapter.clearItems();
        Collections.sort(items);
        fragment.adapter.appendItems(items);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }

    }
}
