/*
 * Retrofit callback for one page of teacher exams, taken from the body's results object, that
 * fills the fragment's adapter and drives paging. isFirstPage decides whether the page replaces
 * the adapter's items or is appended to them. A page with no new items turns off the load-more
 * listener, and so does a body with no results. The empty view shows whenever the adapter holds no
 * items. Both handlers return early when the fragment's recyclerView is null.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class TeacherExamCallback extends LoggingCallback<TeacherExamBaseResponse> {
    final ExamAssignmentListFragment fragment;

    TeacherExamCallback(ExamAssignmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<TeacherExamBaseResponse> call, Throwable error) {
        super.onFailure(call, error);
        if (this.fragment.recyclerView == null) {
            return;
        } else {
            Log.d("TAG", "onFailure : " + error.getMessage());
            App.showMessage("حدث خطأ");
            this.fragment.recyclerView.hideProgress();
            if (this.fragment.adapter.getItems().isEmpty()) {
                // The empty view appears only when no items are shown.
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onResponse(Call<TeacherExamBaseResponse> call, Response<TeacherExamBaseResponse> response) {
        super.onResponse(call, response);
        if (this.fragment.recyclerView == null) {
            return;
        }
        if (response.body() != null && response.body().getResults()!= null) {
            // Results that are present but carry no list count as an empty page, which stops
            // paging further down.
            if (response.body().getResults().getList() != null) {
                this.fragment.teacherExams = response.body().getResults().getList();
            } else {
                this.fragment.teacherExams = new ArrayList<>();
            }
            if (this.fragment.isFirstPage) {

                this.fragment.adapter.setItems(this.fragment.teacherExams);
                this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                // A first page replaces the content and registers the fragment to be asked for the
                // next page.
                this.fragment.recyclerView.setupMoreListener(this.fragment, 1);
            } else {
                // skip items the adapter already shows
                int i = 0;
                // Example: the adapter shows X and Y and the page holds Y and Z. Y is removed, and
                // only Z is appended. Matching relies on equals through contains and remove.
                while (i < this.fragment.adapter.getItemCount()) {
                    if (!this.fragment.teacherExams.isEmpty() && this.fragment.teacherExams.contains(this.fragment.adapter.getItem(i))) {
                        this.fragment.teacherExams.remove(this.fragment.adapter.getItem(i));
                    }
                    i += 1;
                }
                this.fragment.adapter.addItems(this.fragment.teacherExams);
            }
            // No new items after trimming means the list is complete, so the progress is hidden
            // and the load-more listener is cleared.
            if (this.fragment.teacherExams == null || this.fragment.teacherExams.isEmpty()) {
                this.fragment.recyclerView.hideProgress();
                this.fragment.recyclerView.setupMoreListener(null, 1);
            }
            if (this.fragment.adapter.getItems().isEmpty()) {
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            // A null results object ends paging; the empty view appears only when no items are shown.
            this.fragment.recyclerView.hideProgress();
            // A missing body leaves the load-more listener set; only a body whose results are null
            // stops paging.
            if (response.body() != null) {
                this.fragment.recyclerView.setupMoreListener(null, 1);
            }
            if (this.fragment.adapter.getItems().isEmpty()) {
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }
}
