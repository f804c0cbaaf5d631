/*
 * Handles the reply to the attendance list request for the screen that owns it. On a transport
 * failure or an unsuccessful status, it shows a message, stops the progress indicator, and reveals
 * the empty view if nothing is listed yet. On success it either replaces the list, on a first
 * load, or appends only records whose student id is not already shown. It turns off load-more when
 * a page brings nothing new. It reads and changes the owner's adapter, recyclerView and firstLoad
 * fields directly.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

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

class AttendStudentsCallback
    extends LoggingCallback<AttendStudentsScheduleBaseModel>
{

    /**
     * The screen whose fields this callback changes; its adapter and recyclerView must already
     * exist when the reply arrives.
     */
    final AttendStudentsScheduleListBase owner;

    /**
     * Instantiates a new Attend students callback.
     *
     * @param owner the owner
     */
    AttendStudentsCallback(AttendStudentsScheduleListBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<AttendStudentsScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : "+t.getMessage());
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        // The empty view appears only when no earlier page is shown, so a failed later page leaves
        // the existing rows visible.
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<AttendStudentsScheduleBaseModel> call, Response<AttendStudentsScheduleBaseModel> response) {
        super.onResponse(call, response);
        // A missing body or status counts as no data: progress stops and the empty view is shown,
        // even if rows are already listed.
        if (response.body()== null || response.body().getStatus() == null) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        if (!response.body().getStatus().isSuccess()) {
            // The server's own message is preferred, and a fixed fallback text is shown when it is
            // empty.
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            owner.recyclerView.hideProgress();
            if (owner.adapter.getItems().isEmpty()) {
                owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel BaseModel = response.body();
        if (!BaseModel.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(BaseModel.getStatus().getMessage())) {
                App.showMessage(BaseModel.getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }

        List<AttendStudent> remoteItems;
        if (BaseModel.getAttendStudent()!= null) {
            remoteItems = BaseModel.getAttendStudent();
        } else {
            remoteItems = null;
        }
        // A null list becomes an empty one, so both branches below handle no data and an empty
        // page the same way.
        if (null == remoteItems) {
            remoteItems = new ArrayList<>();
        }

        // On a first load the items are replaced, the adapter is set again, and the owner is
        // registered for load-more with a threshold of 1.
        if (owner.firstLoad) {
            owner.adapter.setItems(remoteItems);
            owner.recyclerView.setAdapter(owner.adapter);
            owner.recyclerView.setupMoreListener(owner, 1);
        } else {

            // Skip students that are already shown
            for (int i = 0; i < owner.adapter.getItemCount(); i++) {
                // contains and remove use AttendStudent.equals, which compares only studentId.
                // Example: if ids 3 and 5 are shown and the page brings 5 and 7, then 5 is removed
                // and only 7 is added.
                if (!remoteItems.isEmpty() && remoteItems.contains(owner.adapter.getItem(i))) {
                    remoteItems.remove(owner.adapter.getItem(i));
                }
            }

            owner.adapter.addItems(remoteItems);
        }
        // An empty page, including one left empty by the duplicate filter, stops progress and
        // unregisters load-more, so no more pages are asked for until a refresh registers it
        // again.
        if (null == remoteItems || remoteItems.isEmpty()) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }

        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
        return;
    }

}
