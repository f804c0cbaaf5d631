package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.StudentReportBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.TStudentReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles one page of the student report for host. host.firstPage, as it stood when the request
 * was sent, decides whether the page replaces or extends the adapter content.
 */
class StudentReportCallback extends LoggingCallback<StudentReportBaseResponse> {

    final StudentReportActivity host;
    // whether the request asked for the first page, and the page it asked for
    final boolean firstPage;
    final int page;

    StudentReportCallback(StudentReportActivity host) {
        this.host = host;
        this.firstPage = host.firstPage;
        this.page = host.pageNumber;
    }

    @Override
    public void onFailure(Call<StudentReportBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        // The view returned by b() is shown only when the adapter holds nothing, so a failed later
        // page keeps the rows already on screen; it is asked for again on the next scroll to the
        // end.
        host.recyclerView.hideProgress();
        host.recyclerView.hideMoreProgress();
        if (page > 1 && host.pageNumber == page) host.pageNumber--;
        if (host.adapter.getItems().isEmpty())
            host.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<StudentReportBaseResponse> call, Response<StudentReportBaseResponse> response) {
        super.onResponse(call, response);

        // The views are no longer bound, so there is nothing to update.
        if (host.recyclerView == null)
            return;

        // A missing body or missing "results" takes the same path as a failure, but shows no
        // message.
        if (response.body() == null || response.body().getStudentReportResultsResponse() == null) {
            host.recyclerView.hideProgress();
            host.recyclerView.hideMoreProgress();
            if (page > 1 && host.pageNumber == page) host.pageNumber--;
            if (host.adapter.getItems().isEmpty())
                host.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

        // A status message from the server is shown even when the reply holds data.
        if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))
            App.showMessage(response.body().mResponseStatus.getMessage());

        List<TStudentReport> items = response.body().getStudentReportResultsResponse().gettStudentReports();

        if (items == null) {
            items = new ArrayList<>();
        }
        // The first page replaces the adapter content and attaches the adapter. Later pages are
        // appended.
        if (firstPage) {
            host.adapter.setItems(items);
            host.recyclerView.setAdapter(host.adapter);
            host.recyclerView.setupMoreListener(host, 1);
        } else {
            // skip items that are already in the adapter
            for (int i = 0; i < host.adapter.getItemCount(); i++) {
                // contains and remove rely on equals, and they change the response list in place.
                if (!items.isEmpty()) {
                    if (items.contains(host.adapter.getItem(i))) {
                        items.remove(host.adapter.getItem(i));
                    }
                }
            }
            host.adapter.addItems(items);
        }
        // This also runs when a later page held only rows already shown, because the filter above
        // empties the list.
        if (items == null || items.isEmpty()) {
            host.recyclerView.hideProgress();
            host.recyclerView.setupMoreListener(null, 1);
        }
        // If the adapter is still empty after all steps, the view from b() is shown.
        if (host.adapter.getItems().isEmpty())
            host.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
