package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the degree list response and fills the activity's adapter page by page.
 */
class StudentsDegreeCallback extends LoggingCallback<StudentsDegreeBaseResponse> {
    final StudentsDegreeRecordListActivity activity;
    // the page this reply answers, and whether it replaces the list
    final int page;
    final boolean isFirstPage;

     StudentsDegreeCallback(StudentsDegreeRecordListActivity activity)
    {
        this.activity = activity;
        this.page = activity.pageNumber;
        this.isFirstPage = activity.isFirstPage;
    }

    @Override
    public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable throwable) {
        super.onFailure(call, throwable);
        Log.d("TAG", "onFailure : " + throwable.getMessage());
        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        // A failed later page is asked for again on the next scroll to the end.
        activity.recyclerView.hideMoreProgress();
        if (page > 1 && activity.pageNumber == page) activity.pageNumber--;
        // Rows already shown are kept after a failed page; the empty view is only shown when there
        // are none.
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> httpResponse) {
        super.onResponse(call, httpResponse);
        if (httpResponse.body() != null && httpResponse.body().getStatus() != null) {
            if (httpResponse.body().getStatus().isSuccess()) {

                StudentsDegreeBaseResponse degreeResponse = httpResponse.body();
                if(degreeResponse.getModel() != null)
                {
                    // Settings are replaced only when a model arrives, so a response without one
                    // keeps the previous settings.
                    activity.settings = degreeResponse.getModel().getDegreeSettings();
                }
                if ((degreeResponse.getModel() != null) && (degreeResponse.getModel().getGrades() != null)) {
                    activity.degrees = degreeResponse.getModel().getGrades();
                }
                else {
                    // A missing model or grade list counts as an empty page, so degrees is never
                    // null after this.
                    activity.degrees = new ArrayList<>();
                }
                // The first page replaces the adapter contents and attaches the adapter.
                if (isFirstPage) {
                    activity.adapter.setItems(activity.degrees);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.recyclerView.setupMoreListener(activity, 1);
                }
                else {
                    // Later pages drop grades the adapter already holds, matched by equals, before
                    // appending, so a repeated row is not added twice.
                    for (int i = 0; i < activity.adapter.getItemCount(); i++)
                    {
                        if(!activity.degrees.isEmpty()) {
                            if (activity.degrees.contains(activity.adapter.getItem(i))) {
                                activity.degrees.remove(activity.adapter.getItem(i));
                            }
                        }
                    }
                    activity.adapter.addItems(activity.degrees);
                }

                if (activity.degrees == null || activity.degrees.isEmpty()) {
                    activity.recyclerView.hideProgress();
                    activity.recyclerView.setupMoreListener( null,1); //Empty
                }

                if (activity.adapter.getItems().isEmpty()) {
                    activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            } else {
                // An unsuccessful status shows the server's message, or the fixed error text when
                // it is empty; the list is left as it was, and a later page is asked for again on
                // the next scroll to the end.
                activity.recyclerView.hideProgress();
                activity.recyclerView.hideMoreProgress();
                if (page > 1 && activity.pageNumber == page) activity.pageNumber--;
                if (!TextUtils.isEmpty(httpResponse.body().getStatus().getMessage())) {
                    App.showMessage(httpResponse.body().getStatus().getMessage());
                } else {
                    App.showMessage("حدث خطأ");
                }
            }
        } else {
            // A missing body or status shows no message and shows the empty view when nothing is
            // listed; a later page is asked for again on the next scroll to the end.
            activity.recyclerView.hideProgress();
            activity.recyclerView.hideMoreProgress();
            if (page > 1 && activity.pageNumber == page) activity.pageNumber--;
            if (activity.adapter.getItems().isEmpty()) {
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }


        }
    }
}
