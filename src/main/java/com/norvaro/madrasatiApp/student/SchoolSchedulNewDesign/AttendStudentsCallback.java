/*
 * Handles the reply to the attended-students request for an AttendStudentsListFragment and shows a
 * message, an empty view or the loaded rows. On a response it first checks that the fragment's
 * view still exists, then checks the body and its status. It then either replaces the adapter's
 * rows, when the fragment's replaceItems flag is set by the first load or a refresh, or appends
 * only the rows not already shown. An empty batch turns off the load-more listener, and an empty
 * adapter shows the empty view.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class AttendStudentsCallback extends LoggingCallback<AttendStudentsScheduleBaseModel> {

    /**
     * The fragment whose recyclerView, adapter and replaceItems flag this callback reads and
     * changes; it is held for as long as the request is pending.
     */
    final AttendStudentsListFragment fragment;

    AttendStudentsCallback(AttendStudentsListFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onFailure(Call<AttendStudentsScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");

        // recyclerView is set to null in onDestroyView, so a reply that arrives after the view is
        // gone stops here instead of touching released views.
        if (fragment.recyclerView == null) {
            return;
        }
        fragment.recyclerView.hideProgress();

        // The empty view appears only when nothing was loaded before, so a failed later page keeps
        // the existing rows visible.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<AttendStudentsScheduleBaseModel> call, Response<AttendStudentsScheduleBaseModel> response) {
        super.onResponse(call, response);

        if (fragment.recyclerView == null) {
            return;
        }

        // A missing body or status is treated as an empty result, with no error message.
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        } else if (!response.body().getStatus().isSuccess()) {
            fragment.recyclerView.hideProgress();
            // Shows the server's message when it has text; a null or empty message falls back to
            // the generic error text.
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }
            final AttendStudentsScheduleBaseModel data = response.body();
            if (!data.getStatus().isSuccess()) {
                if (!TextUtils.isEmpty(data.getStatus().getMessage())) {
                    App.showMessage(data.getStatus().getMessage());
                } else {
                    App.showMessage("حدث خطأ");
                }
                return;
            }


        // A null list becomes an empty one, so both branches below can work on it.
        List<AttendStudent> tempStudents = ((data.getAttendStudent() == null) ? null : data.getAttendStudent());

        if (tempStudents == null) {
            tempStudents = new ArrayList<>();
        }

        // In replace mode the adapter is set again and the load-more listener is turned back on,
        // for example after a pull-to-refresh.
        if (fragment.replaceItems) {
            fragment.adapter.setItems(tempStudents);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // fix duplication
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                // Removes from the new batch each row the adapter already holds, relying on
                // AttendStudent equality in contains and remove; for example, if the adapter holds
                // A,B and the batch is B,C, only C is appended.
                if (!tempStudents.isEmpty() && tempStudents.contains(fragment.adapter.getItem(i))) {
                    tempStudents.remove(fragment.adapter.getItem(i));
                }
            }
            fragment.adapter.addItems(tempStudents);
        }

        // An empty batch, including one left empty after shown rows were removed, hides the
        // spinner and detaches the more listener, so no further pages are asked for.
        if (tempStudents == null || (tempStudents.isEmpty())) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
