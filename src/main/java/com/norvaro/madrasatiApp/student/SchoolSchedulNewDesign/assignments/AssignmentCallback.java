/*
 * Handles the result of the assignment list request that AssignmentsFragment enqueues, writing
 * straight into the fragment's fields. On failure it shows an error and the empty view, unless the
 * call was cancelled. On success it stores the body's list in owner.assignments. It then replaces
 * the adapter items when owner.refreshing is set, or appends them otherwise, and shows the empty
 * view when the adapter ends up with no items. Both paths return early once the fragment's
 * recycler has been set to null, which TeacherExamScheduleFragment does in onDestroyView.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class AssignmentCallback extends LoggingCallback<AssignmentResponse>
{
    final AssignmentsFragment owner;

    AssignmentCallback(AssignmentsFragment owner) {this.owner = owner;}

    @Override
    public void onFailure(Call<AssignmentResponse> call, Throwable t)
    {
        super.onFailure(call, t);
        // recycler is null once the view is destroyed, so touching it would throw; the callback
        // stops after the logging done by super.
        if(owner.recycler == null)
            return;
        Log.d("TAG", "onFailure : " + t.getMessage());
        // The message and the list state change only when call.isCanceled() returns false.
        if(!call.isCanceled()) {

            App.showMessage("حدث خطأ");
            owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
            owner.recycler.hideProgress();
            owner.recycler.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<AssignmentResponse> call,
            Response<AssignmentResponse> response)
    {
        super.onResponse(call, response);
        if(owner.recycler == null)
            return;
        // The swipe spinner and progress are stopped before the body is read, so the list never
        // stays in a loading state whatever the response holds.
        owner.recycler.setRefreshing(false);
        owner.recycler.setupMoreListener(null, 1);
        owner.recycler.hideProgress();
        // A null body keeps the previous list, and a null list is replaced by an empty one, so the
        // isEmpty checks below cannot throw.
        if(response.body() != null)
            owner.assignments = response.body().getAssignmentList();
        if(owner.assignments == null)
            owner.assignments = new ArrayList<>();

        if(owner.refreshing) {
            // If a refresh returns nothing, the adapter is cleared and the empty view is shown
            // before this exits.
            if (owner.assignments.isEmpty()) {
                owner.adapter.setItems(owner.assignments);
                owner.recycler.hideProgress();
                owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }
            owner.adapter.setItems(owner.assignments);
            owner.recycler.setAdapter(owner.adapter);
        } else
            owner.adapter.addItems(owner.assignments);

        if(owner.assignments == null || owner.assignments.isEmpty()) {
            owner.recycler.hideProgress();
            owner.recycler.setupMoreListener(null, 1);
        }

        // This also covers the append path: appending an empty list to an empty adapter still
        // shows the empty view.
        if(owner.adapter.getItems().isEmpty())
            owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
    }
}
