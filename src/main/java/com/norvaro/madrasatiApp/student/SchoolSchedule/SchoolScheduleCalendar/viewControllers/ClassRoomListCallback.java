/*
 * Handles the reply to one class-room list request made by ClassRoomListFragment and writes the
 * result straight into that fragment's adapter, paging fields and SuperRecyclerView. The request
 * number taken at construction is compared with the fragment's requestSeq, so only the latest
 * request's reply or failure changes the list. A refresh replaces the adapter's items and turns
 * load-more back on. A later page is appended after the rows already shown are dropped from it. An
 * empty page turns load-more off, and an empty adapter shows the empty view.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.ClassRoomList;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ClassRoomListCallback extends LoggingCallback<DayScheduleBaseModel> {
    final ClassRoomListFragment fragment;
    /**
     * Copy of fragment.requestSeq taken at construction. The fragment increments requestSeq just
     * before creating this callback, so this holds the number of the request being answered.
     */
    final int seq;

    ClassRoomListCallback(ClassRoomListFragment fragment) {
        this.fragment = fragment;
        this.seq = fragment.requestSeq;
    }

    @Override
    public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A newer request owns the list, so a reply to an older one is ignored.
        if (seq != fragment.requestSeq)
            return;
        // A failed later page is requested again by the next load-more.
        if (!fragment.isRefresh)
            fragment.pageNumber--;
        // With no list view there is nothing to update, but the page number has already been
        // corrected before this return.
        if (fragment.recyclerView == null)
            return;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        // The empty view appears only when no rows were shown before, so a failed later page keeps
        // the rows already loaded.
        if (fragment.scheduleAdapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
        super.onResponse(call, response);
        // The stale-reply check comes after super, so the base callback still sees every response.
        if (fragment.recyclerView == null || seq != fragment.requestSeq)
            return;
        // A missing body or status counts as no data: the spinner stops and the empty view shows,
        // with no message.
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        } else if (!response.body().getStatus().isSuccess()) {
            fragment.recyclerView.hideProgress();
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else App.showMessage("حدث خطأ");
            return;
        }

        DayScheduleBaseModel results = response.body();
        if (!results.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(results.getStatus().getMessage())) {
                App.showMessage(results.getStatus().getMessage());
                return;
            } else App.showMessage("حدث خطأ");
            return;
        }


        // A missing list wrapper and a missing inner list both become an empty list, so the code
        // below never works with null.
        List<ClassRoomList> classRoomLists = results.getList() != null ? results.getList().getClassRoomLists() : null;

        if (classRoomLists == null) {
            classRoomLists = new ArrayList<>();
        }

        // On refresh, page 1 replaces all rows. Setting the adapter again and registering the
        // fragment as more-listener with threshold 1 turns paging back on after an earlier empty
        // page turned it off.
        if (fragment.isRefresh) {
            fragment.scheduleAdapter.setItems(classRoomLists);
            fragment.recyclerView.setAdapter(fragment.scheduleAdapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // On a later page, every row already in the adapter is removed from the new page,
            // matched through contains/remove and therefore through the items' equals. For
            // example, if the adapter holds A,B and the page holds B,C, only C is added.
            for (int i = 0; i < fragment.scheduleAdapter.getItemCount(); i++) {
                if (!classRoomLists.isEmpty() && classRoomLists.contains(fragment.scheduleAdapter.getItem(i))) {
                    classRoomLists.remove(fragment.scheduleAdapter.getItem(i));
                }
            }
            fragment.scheduleAdapter.addItems(classRoomLists);
        }
        fragment.recyclerView.hideProgress();
        // An empty page, including one left empty by de-duplication, ends paging by clearing the
        // more-listener until the next refresh.
        if (classRoomLists == null || classRoomLists.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        if (fragment.scheduleAdapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
