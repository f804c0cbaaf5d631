/*
 * Applies the answer to the assignments request enqueued by
 * SelectLessonAssignmentExamActivitiesListActivity.loadAssignments to that activity's list,
 * through its adapter, recyclerView and firstPage fields. A first page with items replaces what is
 * shown and registers the activity again for more pages, while a later page is merged after
 * entries already shown are dropped. When a page adds nothing the more listener is cleared, and an
 * empty adapter shows the empty view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TAssignment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class AssignmentsCallback extends LoggingCallback<AssignmentResponse> {
    final SelectLessonAssignmentExamActivitiesListActivity activity;

    AssignmentsCallback(SelectLessonAssignmentExamActivitiesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AssignmentResponse> call, Throwable error) {
        super.onFailure(call, error);
        Log.d("TAG", "onFailure : " + error.getMessage());
        // Cancelled calls change nothing on screen; other failures stop the spinners and show the
        // empty view with a message.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
        super.onResponse(call, response);
        this.activity.recyclerView.setRefreshing(false);
        // A null body or list is read as an empty page.
        List<TAssignment> assignments = response.body() != null ? response.body().gettAssignmentList() : null;
        if (assignments == null) {
            assignments = new ArrayList<>();
        }

        if (this.activity.firstPage) {
            // An empty first page clears the earlier items, shows the empty view and returns.
            if (assignments.isEmpty()) {
                this.activity.adapter.setItems(assignments);
                this.activity.recyclerView.hideProgress();
                this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            // The old items are cleared and the attached adapter is told before the new page is
            // set, so no rows of the earlier list stay on screen.
            this.activity.adapter.clearItems();
            this.activity.recyclerView.getAdapter().notifyDataSetChanged();
            this.activity.adapter.setItems(assignments);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
            // Registering the activity as more listener again lets paging resume after an earlier
            // last page had set it to null.
            this.activity.recyclerView.setupMoreListener(this.activity, 1);
        } else {
            int index = 0;

            // Drop entries already shown, then append the rest
            while(true) {
                // Example: with [A, B] shown and a page of [A, C], A matches by equals and is
                // removed, so only C is appended.
                if (index >= this.activity.adapter.getItemCount()) {
                    this.activity.adapter.addItems(assignments);
                    break;
                }

                if (!assignments.isEmpty() && assignments.contains(this.activity.adapter.getItem(index))) {
                    assignments.remove(this.activity.adapter.getItem(index));
                }

                ++index;
            }
        }

        if (assignments == null || assignments.isEmpty()) {
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setupMoreListener(null, 1);
        }

        if (this.activity.adapter.getItems().isEmpty()) {
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
