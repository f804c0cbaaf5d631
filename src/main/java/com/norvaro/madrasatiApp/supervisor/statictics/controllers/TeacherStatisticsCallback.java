/*
 * Copies the fragment's page number and first-page flag when the request is created. A transport
 * failure, an empty body or a status with success false all roll pageNumber back for a later page,
 * show a message and hide the progress bar. On success it replaces or appends items and drops any
 * already shown, and an empty page stops further paging. Every path first checks recyclerView, so
 * a reply that arrives after the view is gone changes nothing.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.supervisor.statictics.model.GetTeacherStatistics;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles one page of teacher statistics for StaticticsListFragment. The fragment's isFirstPage
 * at send time decides whether the page replaces the list or is appended.
 */
class TeacherStatisticsCallback extends LoggingCallback<GetTeacherStatistics> {

    final StaticticsListFragment fragment;
    final boolean firstPage;
    final int page;

    TeacherStatisticsCallback(StaticticsListFragment fragment) {
        super();
        this.fragment = fragment;
        // Captured now because refreshing or scrolling before the reply arrives changes the
        // fragment's fields.
        this.firstPage = fragment.isFirstPage;
        this.page = fragment.pageNumber;
    }

    @Override
    public void onFailure(Call<GetTeacherStatistics> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : "+t.getMessage());
        if (fragment.recyclerView == null) {
            return;
        }
        // Rolls back only when no newer page was asked for. A failed page 3 with pageNumber still
        // 3 sets it to 2, so the next scroll asks for page 3 again. If pageNumber is already 4, it
        // is left alone.
        if (!firstPage && fragment.pageNumber == page) fragment.pageNumber--;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();

        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<GetTeacherStatistics> call, Response<GetTeacherStatistics> response) {
        super.onResponse(call, response);
        Log.d("StaticticsFragment", "onResponse");
        // The view may already be destroyed
        if (fragment.recyclerView == null) {
            return;
        }

        if (response.body() == null) {
            if (!firstPage && fragment.pageNumber == page) fragment.pageNumber--;
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }

        // A missing status counts as success. Only an explicit success of false is treated as an
        // error.
        if (response.body().getStatus() != null && !response.body().getStatus().getSuccess()) {
            if (!firstPage && fragment.pageNumber == page) fragment.pageNumber--;
            App.showMessage(response.body().getStatus().getMessage());

            fragment.recyclerView.hideProgress();
            return;
        }

        // A null result or list becomes an empty list, which then counts as an empty page below.
        List<TeacherStatisticsList> messagesList = response.body().getResult() != null ? response.body().getResult().getList() : null;
        if (messagesList == null) {
            messagesList = new ArrayList<>();
        }


        if (firstPage) {
            // The first page replaces all items, resets the adapter and re-arms the more listener
            // that an earlier empty page may have cleared.
            fragment.adapter.setItems(messagesList);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // Drops from the new page each item that equals (by equals) one already shown. With A
            // and B displayed and a page of B and C, only C is appended.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                if (!messagesList.isEmpty() && messagesList.contains(fragment.adapter.getItem(i))) {
                    messagesList.remove(fragment.adapter.getItem(i));
                }
            }
            fragment.adapter.addItems(messagesList);
        }
        // An empty page, including one emptied by the duplicate filter, clears the more listener.
        // Paging stays off until a first-page reply re-arms it.
        if (messagesList.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        // The empty view is shown only when the adapter has no items at all, not merely when this
        // page was empty.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
