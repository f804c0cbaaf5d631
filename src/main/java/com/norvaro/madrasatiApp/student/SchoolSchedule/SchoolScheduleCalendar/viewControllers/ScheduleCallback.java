/*
 * Handles the day-schedule reply for SchoolScheduleFragment, writing into its adapter and
 * SuperRecyclerView. The date is captured when the callback is made, so a reply that arrives after
 * another date was picked is dropped. A refresh reply replaces the list and turns load-more on. A
 * load-more reply drops entries already shown and appends the rest, and an empty reply stops
 * progress and turns load-more off.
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

class ScheduleCallback extends LoggingCallback<DayScheduleBaseModel> {
    final SchoolScheduleFragment fragment;
    final DateTime requestedDate;

    ScheduleCallback(SchoolScheduleFragment fragment) {
        this.fragment = fragment;
        // Read when the request is sent; a later change to fragment.selectedDate does not change
        // it.
        this.requestedDate = fragment.selectedDate;
    }

    @Override
    public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // With no recyclerView there is nothing to update, so only the logging runs.
        if (fragment.recyclerView == null) return;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
        super.onResponse(call, response);
        // The date check below uses !=, which compares references, so any new assignment to
        // selectedDate, even of an equal date, makes this reply stale.
        if (fragment.recyclerView == null) return;
        // A reply for a date that is no longer selected is ignored.
        if (requestedDate != fragment.selectedDate) return;
        //Status Request
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        DayScheduleBaseModel annoucnementBaseModel = response.body();
        // A failure status shows its message, or the generic one, stops the progress and keeps the
        // current list and load-more state.
        if (!annoucnementBaseModel.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(annoucnementBaseModel.getStatus().getMessage())) {
                App.showMessage(annoucnementBaseModel.getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            fragment.recyclerView.hideProgress();
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        List<DaySchedule> items = null;
        if (annoucnementBaseModel != null)
            items = annoucnementBaseModel.getDaySchedule();
        if (items == null) items = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Items get the date the request was sent for.
            items.get(i).setSelectDateTime(requestedDate);
        }
        // Sorting needs DaySchedule to be Comparable; the refresh branch swaps in the new list and
        // passes the fragment as the OnMoreListener again.
        if (fragment.isRefresh) {
            Collections.sort(items);
            fragment.adapter.setItems(items);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);

        } else {
            // Removal relies on DaySchedule equality: with three rows shown and a reply of four,
            // two of which equal shown rows, only the other two are appended.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                if (!items.isEmpty() && items.contains(fragment.adapter.getItem(i)))
                    items.remove(fragment.adapter.getItem(i));
            }
            Collections.sort(items);
            fragment.adapter.addItems(items);
        }
        // An empty reply, on refresh or load-more, ends paging: progress stops and load-more stays
        // off until the next refresh reply turns it back on.
        if (items == null || items.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
