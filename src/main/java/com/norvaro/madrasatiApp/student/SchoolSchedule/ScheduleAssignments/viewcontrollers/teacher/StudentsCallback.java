/*
 * Handles the student list request started by StudentsExamAssignmentActivity and fills that
 * activity's adapter from the response. It writes activity.students and reads activity.isAtTop,
 * and it stops the refresh and progress spinners before looking at the body.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;

import retrofit2.Call;
import retrofit2.Response;

class StudentsCallback extends LoggingCallback<StudentsResponse> {
    private final StudentsExamAssignmentActivity activity;

    StudentsCallback(StudentsExamAssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<StudentsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A cancelled call, such as one cancelled in the activity's onDestroy, skips all UI work.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            activity.recyclerView.hideProgress();
            activity.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<StudentsResponse> call, Response<StudentsResponse> response) {
        super.onResponse(call, response);
        activity.recyclerView.setRefreshing(false);
        activity.recyclerView.hideProgress();
        // A null body shows a message only; the empty view is not changed.
        if(response.body() == null)
        {
            App.showMessage("حدث خطأ");
            activity.recyclerView.hideProgress();
        }
        else if(response.body().getStudentStatusResponse() == null){
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        else
        {
            activity.students = response.body().getStudentStatusResponse().gettStudentsList();
            // StudentsExamAssignmentActivity only ever assigns true to isAtTop, so responses from
            // it take the replace branch.
            if (activity.isAtTop) {
                activity.adapter.setItems(activity.students);
                activity.recyclerView.setAdapter(activity.adapter);
            } else
                activity.adapter.addItems(activity.students);
            activity.adapter.notifyDataSetChanged();
            // The empty view follows the adapter's total items; for example, a response with 0
            // students after a refresh shows it.
            if (activity.adapter.getItems().isEmpty())
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
