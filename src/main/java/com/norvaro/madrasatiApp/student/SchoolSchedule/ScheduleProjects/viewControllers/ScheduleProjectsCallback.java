/*
 * Handles the reply to the project list request for one ScheduleProjectsListBase, reading and
 * changing its adapter, recyclerView and isFirstPage. Network failures and non-success statuses
 * show a message, stop the progress indicator and show the empty view when no items are loaded. A
 * successful first page replaces the adapter's items and turns on load-more. A later page is
 * appended after dropping entries already shown. An empty page turns load-more off.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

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

class ScheduleProjectsCallback extends LoggingCallback<ScheduleProjectsBaseModel> {

    final ScheduleProjectsListBase owner;

    ScheduleProjectsCallback(ScheduleProjectsListBase owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ScheduleProjectsBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        // The empty view appears only when nothing was loaded before, so earlier pages stay
        // visible after a failed load-more.
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<ScheduleProjectsBaseModel> call, Response<ScheduleProjectsBaseModel> response) {
        super.onResponse(call, response);
        // A missing body or status shows the empty view even if items are already listed, and
        // shows no message.
        if (response.body() == null || response.body().getStatus() == null) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        if (!response.body().getStatus().isSuccess()) {
            // The server's own message is preferred; the fixed fallback text is used only when
            // that message is null or empty.
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());

            } else {
                App.showMessage("حدث خطأ");
            }
            owner.recyclerView.hideProgress();
            if (owner.adapter.getItems().isEmpty()) {
                owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }

        handleSuccess(response.body());

    }

    protected void handleSuccess(ScheduleProjectsBaseModel body) {

        ScheduleProjectsBaseModel base = body;
        List<Activity> items;
        if (!base.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(base.getStatus().getMessage())) {
                App.showMessage(base.getStatus().getMessage());

            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }
        // A null list becomes an empty list, so the merge and empty checks below never meet null.
        items = base.getList() != null ? base.getList() : null;
        if (items == null) {

            items = new ArrayList<>();
        }

        if (owner.isFirstPage) {
            owner.adapter.setItems(items);
            owner.recyclerView.setAdapter(owner.adapter);
            // The adapter is re-set after its items change, and the owner becomes the load-more
            // listener with a threshold of one.
            owner.recyclerView.setupMoreListener(owner, 1);
        } else {

            // drop entries already shown before appending the next page
            for (int i = 0; i < owner.adapter.getItemCount(); i++) {
                // Duplicates are found with Activity's equals. For example, if the adapter shows A
                // and B and the page returns B and C, only C is appended.
                if (!items.isEmpty() && items.contains(owner.adapter.getItem(i))) {

                    items.remove(owner.adapter.getItem(i));
                }

            }

            owner.adapter.addItems(items);
        }
        // An empty page means nothing more came back. Progress stops and the load-more listener is
        // removed, so scrolling asks for no further pages. This also runs on an empty first page,
        // undoing the listener just set above.
        if (items == null || items.isEmpty()) {


            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }
        // Checked after the merge, so the empty view shows only when the adapter holds nothing at
        // all.
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

}
