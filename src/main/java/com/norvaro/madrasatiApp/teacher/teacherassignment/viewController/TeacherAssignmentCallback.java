/*
 * Applies each assignments reply to TeacherAssignmentActivity. A first page replaces the adapter's
 * items and registers the activity for load-more. A later page first drops entries already in the
 * adapter and appends the rest. Failures and empty pages stop the progress indicator, and the
 * empty view appears only when the adapter holds nothing.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class TeacherAssignmentCallback extends LoggingCallback<TeacherAssignmentBaseResponse> {
    final TeacherAssignmentActivity owner;

    TeacherAssignmentCallback(TeacherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        App.showMessage("حدث خطأ");
        owner.assignmentList.hideProgress();
        // A failed page keeps the rows already loaded, and the more-listener stays as it was.
        if (owner.assignmentAdapter.getItems().isEmpty()) {
            owner.assignmentList.getEmptyView().setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
        super.onResponse(call, response);


        // With no body or list, refreshing stops and the adapter keeps what it already had; a
        // null list ends paging, and the empty view shows only when nothing is listed.
        if (response.body() == null || response.body().getList() == null) {
            owner.assignmentList.hideProgress();
            if (response.body() != null) {
                owner.assignmentList.setupMoreListener(null, 1);
            }
            if (owner.assignmentAdapter.getItems().isEmpty()) {
                owner.assignmentList.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }

        if (response.body().getList() != null)
            owner.assignments = response.body().getList();
        else
            owner.assignments = new ArrayList<>();


        if (owner.isFirstPage) {
            // create new list
            owner.assignmentAdapter.setItems(owner.assignments);
            owner.assignmentList.setAdapter(owner.assignmentAdapter);
            owner.assignmentList.setupMoreListener(owner, 1);


        } else {
            // update existing: drop items already shown, then append the rest
            for (int i = 0; i < owner.assignmentAdapter.getItemCount(); i++) {
                // Matching uses the items' equals. If the adapter holds A and B and the page
                // returns B and C, only C is appended. Only the page list is changed; the
                // adapter's items are left as they are.
                if (!owner.assignments.isEmpty() && owner.assignments.contains(owner.assignmentAdapter.getItem(i)))
                    owner.assignments.remove(owner.assignmentAdapter.getItem(i));
            }
            owner.assignmentAdapter.addItems(owner.assignments);
        }


        // A page that is empty, or whose items were all already shown, ends paging by removing the
        // more-listener.
        if (owner.assignments == null || owner.assignments.isEmpty()) {
            owner.assignmentList.hideProgress();
            owner.assignmentList.setupMoreListener(null, 1);
        }

        // The check uses the adapter, so rows from earlier pages keep the empty view hidden.
        if (owner.assignmentAdapter.getItems().isEmpty()) {
            owner.assignmentList.getEmptyView().setVisibility(View.VISIBLE);
        }


    }



}
