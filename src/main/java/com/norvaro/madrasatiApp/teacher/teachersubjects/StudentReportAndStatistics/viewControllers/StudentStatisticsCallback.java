/*
 * Applies each page of the concurrent lessons reply to StudentStatisticsActivity's list. It reads
 * the activity's firstPage when the reply arrives: for a first page it replaces the rows, and
 * otherwise it appends only rows not already shown. A failure shows an error message. A failure
 * and a missing body both hide the progress view and show the empty view when no rows are held. A
 * page that adds nothing turns off load-more.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.StudentReportBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentStatistics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class StudentStatisticsCallback extends LoggingCallback<StudentReportBaseResponse> {


    final StudentStatisticsActivity activity;

    StudentStatisticsCallback(StudentStatisticsActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<StudentReportBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentReportBaseResponse> call, Response<StudentReportBaseResponse> response) {
        super.onResponse(call, response);
        // Returns early once the activity's list view has been cleared.
        if (activity.recyclerView == null)
            return;
        if (response.body() == null) {
            activity.recyclerView.hideProgress();
            if (activity.adapter.getItems().isEmpty()) {
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        if (response.body().mResponseStatus != null
                &&
                !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())
        )
            App.showMessage(response.body().mResponseStatus.getMessage());
        // A missing results object and a missing list both count as an empty page.
        List<TStudentStatistics> pageItems = response.body().getStudentReportResultsResponse() != null ? (response.body().getStudentReportResultsResponse().gettStudentStatisticses()) : null;
        if (pageItems == null)
            pageItems = new ArrayList<>();
        // This is read when the reply arrives, not when the request was sent, so it reflects the
        // latest refresh or scroll.
        if (activity.firstPage) {
            activity.adapter.setItems(pageItems);
            activity.recyclerView.setAdapter(activity.adapter);
            // This re-arms load-more, which an earlier empty page may have turned off.
            activity.recyclerView.setupMoreListener(activity, 1);
        }
        else {
            // Page rows equal to rows already shown are dropped: with X, Y shown and a page of Y,
            // Z, only Z is appended.
            for (int i = 0; i < activity.adapter.getItemCount(); i++)
                if (!pageItems.isEmpty()) {
                    if (pageItems.contains(
                            activity.adapter.getItem(i)
                    )) {
                        pageItems.remove(activity.adapter.getItem(i));
                    }
                }
            activity.adapter.addItems(pageItems);
        }
        // An empty or all-duplicate page stops further paging until a first page re-arms it.
        if (pageItems == null || pageItems.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
