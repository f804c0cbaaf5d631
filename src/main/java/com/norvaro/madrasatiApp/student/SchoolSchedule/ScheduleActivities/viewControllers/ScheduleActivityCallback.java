/*
 * Handles the activity list response for BaseScheduleActivityList and writes straight into its
 * adapter and recycler. A failure or an unsuccessful status shows a message and hides progress,
 * and it reveals the empty view only when no rows are shown. A successful body either replaces the
 * rows or appends the unseen ones, depending on the screen's firstLoad flag when the response
 * arrives. An empty batch turns load-more off.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ScheduleActivityCallback
    extends LoggingCallback<ScheduleActivityBaseModel> {


    final BaseScheduleActivityList listActivity;

    ScheduleActivityCallback(BaseScheduleActivityList listActivity) {
        super();
        this.listActivity = listActivity;
    }

    @Override
    public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        listActivity.recycler.hideProgress();

        // The view from recycler.getEmptyView() is made visible only when nothing is listed, so a failed
        // later load keeps the entries already shown.
        if (listActivity.adapter.getItems().isEmpty()) {
            listActivity.recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
        super.onResponse(call, response);

        // A missing body or status reveals the empty view even if rows are already shown, and it
        // shows no message.
        if (response.body() == null || response.body().getStatus() == null) {
            listActivity.recycler.hideProgress();
            listActivity.recycler.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        if (!response.body().getStatus().isSuccess()) {

            // The server message is used first, and a null or empty one falls back to a fixed
            // error text.
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            listActivity.recycler.hideProgress();
            if (listActivity.adapter.getItems().isEmpty()) {
                listActivity.recycler.getEmptyView().setVisibility(View.VISIBLE);
            }

            return;
        }
        ScheduleActivityBaseModel baseModel = response.body();

        if (!baseModel.getStatus().isSuccess()) {

            if (!TextUtils.isEmpty(baseModel.getStatus().getMessage())) {
                App.showMessage(baseModel.getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }

            return;
        }
        List<ScheduleActivity> moduleList = baseModel.getResourceList() != null ? baseModel.getResourceList() : null;
        // An absent resource list is handled as an empty batch.
        moduleList = moduleList == null ? new ArrayList<>() : moduleList;

        if (listActivity.firstLoad) {
            // Setting the adapter again and re-enabling load-more with threshold 1 undoes the
            // disable left by any earlier empty batch.
            listActivity.adapter.setItems(moduleList);
            listActivity.recycler.setAdapter(listActivity.adapter);
            listActivity.recycler.setupMoreListener(listActivity, 1);
        } else {
            // Skip entries that are already shown
            for (int i = 0; i < listActivity.adapter.getItemCount(); i++) {
                if (!moduleList.isEmpty() && moduleList.contains(listActivity.adapter.getItem(i))) {
                    moduleList.remove(listActivity.adapter.getItem(i));
                }
            }
            listActivity.adapter.addItems(moduleList);
        }
        // An empty batch, whether first or later, ends paging: progress is hidden and the
        // load-more listener is removed until a refresh succeeds.
        if (moduleList == null || moduleList.isEmpty()) {
            listActivity.recycler.hideProgress();
            listActivity.recycler.setupMoreListener(null, 1);
        }
        if (listActivity.adapter.getItems().isEmpty()) {
            listActivity.recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

}
