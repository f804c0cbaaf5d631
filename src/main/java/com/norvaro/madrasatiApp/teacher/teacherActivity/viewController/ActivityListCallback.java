/*
 * Handles one Retrofit reply for a page of teacher activities and feeds it into the list screen
 * held by the controller. It records the page number when created, so a reply for a page the
 * screen has since moved past is ignored. The first page replaces the adapter's items and arms the
 * load-more listener, while later pages are appended after removing entries already shown. A
 * missing list, or a page that adds nothing, stops further paging.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivityBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class ActivityListCallback extends LoggingCallback<TeacherActivityBaseResponse> {
    final TeacherActivityListFragmentBase controller;
    final int page;

    ActivityListCallback(TeacherActivityListFragmentBase controller) {
        this.controller = controller;
        // Captured at request time so onResponse can compare it with controller.pageNumber; for
        // example, a reply for page 3 that arrives after a refresh has set pageNumber to 1 is
        // dropped.
        this.page = controller.pageNumber;
    }

    @Override
    public void onFailure(Call<TeacherActivityBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        // Returns early when the list view is null, since there is nothing to update.
        if (controller.recyclerView == null) return;
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        controller.recyclerView.hideProgress();
        // The empty view appears only when no items are listed, so items loaded by earlier pages
        // stay visible after a later page fails.
        if (controller.adapter.getItems().isEmpty()) {
            controller.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(Call<TeacherActivityBaseResponse> call, Response<TeacherActivityBaseResponse> response) {
        super.onResponse(call, response);
        // A reply to a page a refresh has since replaced is dropped.
        if (controller.recyclerView == null || page != controller.pageNumber) return;
        // A null body or a null list ends paging, because passing a null listener to
        // setupMoreListener stops further load-more requests.
        if (response.body() == null || response.body().getList() == null) {
            controller.recyclerView.hideProgress();
            controller.recyclerView.setupMoreListener(null, 1);
            // On the first page, the empty view shows even if the adapter still holds items from
            // before.
            if (controller.firstPage || controller.adapter.getItems().isEmpty()) {
                controller.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }

        if (response.body().getList() != null) {
            controller.activities = response.body().getList();
        } else {
            controller.activities = new ArrayList<TeacherActivity>();
        }
        if (controller.firstPage) {
            controller.adapter.setItems(controller.activities);
            controller.recyclerView.setAdapter(controller.adapter);
            // Load-more is armed only here, after the first page is shown; later pages keep this
            // listener until a page brings nothing new.
            controller.recyclerView.setupMoreListener(controller, 1);
        } else {
            // Skip items that are already shown before appending the new page
            for (int i = 0; i < controller.adapter.getItemCount(); i++) {
                if (!controller.activities.isEmpty()) {
                    if (controller.activities.contains(controller.adapter.getItem(i))) {
                        controller.activities.remove(controller.adapter.getItem(i));
                    }
                }
            }
            controller.adapter.addItems(controller.activities);
        }
        // When the page is empty, or every item in it was already shown, load-more is switched off
        // so reaching the end no longer requests pages.
        if (controller.activities == null || (controller.activities != null && controller.activities.isEmpty())) {
            controller.recyclerView.hideProgress();
            controller.recyclerView.setupMoreListener(null, 1);
        }
        if (controller.adapter.getItems().isEmpty()) {
            controller.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
