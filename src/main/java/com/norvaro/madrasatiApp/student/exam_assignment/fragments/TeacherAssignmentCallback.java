/*
 * Retrofit callback for one page of teacher assignments that fills the fragment's adapter and
 * drives paging on its list. The fragment's isFirstPage flag chooses between replacing the
 * adapter's items and appending to them. A page with no new items stops the load-more listener,
 * and so does a body without a list. The empty view shows whenever the adapter ends with no items.
 * Both handlers return at once when the fragment's recyclerView is null.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class TeacherAssignmentCallback extends LoggingCallback<TeacherAssignmentBaseResponse> {
    final ExamAssignmentListFragment fragment;

    TeacherAssignmentCallback(ExamAssignmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable error) {
        super.onFailure(call, error);
        if (this.fragment.recyclerView == null) {
            return;
        } else {
            Log.d("TAG", "onFailure : " + error.getMessage());
            App.showMessage("حدث خطأ");
            this.fragment.recyclerView.hideProgress();
            if (this.fragment.adapter.getItems().isEmpty()) {
                // The empty view appears only when no items are shown, so
                // earlier pages stay visible after a failed page.
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
        super.onResponse(call, response);
        if (this.fragment.recyclerView == null) {
            return;
        }
        if (response.body() != null && response.body().getList() != null) {
            if (response.body().getList() != null) {
                // The page is stored on the fragment and then trimmed in place, so
                // teacherAssignments ends up holding only the items this page adds.
                this.fragment.teacherAssignments = response.body().getList();
            } else {
                this.fragment.teacherAssignments = new ArrayList<>();
            }
            if (this.fragment.isFirstPage) {
                this.fragment.adapter.setItems(this.fragment.teacherAssignments);
                this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                // A first page replaces the content and registers the fragment to be asked for
                // further pages.
                this.fragment.recyclerView.setupMoreListener(this.fragment, 1);
            } else {
                // skip items the adapter already shows
                int i = 0;
                // Example: the adapter shows A and B and the page holds B and C. B is removed, and
                // only C is appended. Matching uses equals through contains and remove.
                while (i < this.fragment.adapter.getItemCount()) {
                    if (!this.fragment.teacherAssignments.isEmpty() && this.fragment.teacherAssignments.contains(this.fragment.adapter.getItem(i))) {
                        this.fragment.teacherAssignments.remove(this.fragment.adapter.getItem(i));
                    }
                    i += 1;
                }
                this.fragment.adapter.addItems(this.fragment.teacherAssignments);
            }
            // After trimming, an empty page means nothing new arrived, so paging stops when the
            // load-more listener is cleared.
            if (this.fragment.teacherAssignments == null || this.fragment.teacherAssignments.isEmpty()) {
                this.fragment.recyclerView.hideProgress();
                this.fragment.recyclerView.setupMoreListener(null, 1);
            }
            if (this.fragment.adapter.getItems().isEmpty()) {
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            // A null list ends paging; the empty view appears only when no items are shown.
            this.fragment.recyclerView.hideProgress();
            // With no body at all the load-more listener stays set; only a body that lacks a list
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
