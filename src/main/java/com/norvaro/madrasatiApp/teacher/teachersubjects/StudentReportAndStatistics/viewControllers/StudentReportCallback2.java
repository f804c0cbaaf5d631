/*
 * Applies one page of student reports to StudentReportFragment's list, or steps the fragment's
 * page counter back when the request fails or returns no results. The constructor copies
 * pageNumber and firstPage, so the fragment must set them before it builds the callback. Both
 * handlers stop early when the fragment's recyclerView is null, as it is after
 * StudentReportFragmentInjector.onDestroyView(). Each handler shows the empty view when the
 * adapter ends up with no rows, and a page that adds nothing new turns off loading more.
 */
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
 * Handles one page of reports for StudentReportFragment. firstPage, as it stood when the request
 * was sent, decides between replace and append.
 */
class StudentReportCallback2 extends LoggingCallback<StudentReportBaseResponse> {


    final StudentReportFragment fragment;
    // whether the request asked for the first page, and the page it asked for
    final boolean firstPage;
    final int page;

    StudentReportCallback2(StudentReportFragment fragment) {
        super();
        this.fragment = fragment;
        this.firstPage = fragment.firstPage;
        this.page = fragment.pageNumber;
    }
    @Override
    public void onFailure(Call<StudentReportBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        if (fragment.recyclerView == null)
            return;
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.hideMoreProgress();
        // This undoes the step made by onMoreAsked(): if page 3 fails, the counter goes back to 2.
        // The equality check leaves the counter alone when a newer request, such as a refresh to
        // 1, has already moved it.
        if (page > 1 && fragment.pageNumber == page) fragment.pageNumber--;
        // The view from b() is shown only when the adapter holds no rows. A failed later page
        // keeps the rows already loaded and is asked for again on the next scroll to the end.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentReportBaseResponse> call, Response<StudentReportBaseResponse> response) {
        super.onResponse(call, response);
        if (fragment.recyclerView == null)
            return;
        // A missing body or results object is handled the same way as a failure, except that no
        // error message is shown.
        if (response.body() == null || response.body().getStudentReportResultsResponse() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.hideMoreProgress();
            if (page > 1 && fragment.pageNumber == page) fragment.pageNumber--;
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        if (response.body().mResponseStatus != null
                &&
                !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())
        )
            App.showMessage(response.body().mResponseStatus.getMessage());
        List<TStudentReport> pageItems = (response.body().getStudentReportResultsResponse().gettStudentReports());;
        // A null list is treated as an empty page.
        if (pageItems == null)
            pageItems = new ArrayList<>();
        if (firstPage) {

            fragment.adapter.setItems(pageItems);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // This re-arms load-more with the fragment, because an earlier empty page may have set
            // the listener to null.
            fragment.recyclerView.setupMoreListener(fragment, 1);
        }
        else {
            // Page rows equal to rows the adapter already holds are removed, so only new ones are
            // appended: with A, B, C shown and a page of C, D, only D is added.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++)
                if (!pageItems.isEmpty()) {
                    if (pageItems.contains(
                            fragment.adapter.getItem(i)
                    )) {
                        pageItems.remove(fragment.adapter.getItem(i));
                    }
                }
            fragment.adapter.addItems(pageItems);
        }
        // A page with nothing new, including a later page made only of duplicates, ends paging
        // until a first-page reply re-arms it.
        if (pageItems == null || pageItems.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
