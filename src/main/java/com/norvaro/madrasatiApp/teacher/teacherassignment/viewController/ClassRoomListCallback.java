/*
 * Fills a StudentClassRoomListActivity's list from the class-room response: the results become
 * owner.classRooms and the adapter's items, and the empty view appears whenever the adapter ends
 * up with no items. A failure logs, shows an error and hides the progress.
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

class ClassRoomListCallback extends LoggingCallback<TeacherAssignmentBaseResponse> {
    final StudentClassRoomListActivity owner;

    ClassRoomListCallback(StudentClassRoomListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        // On failure, existing items are kept. The recyclerView.getEmptyView() view is shown only when
        // adapter.c() is empty.
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
        super.onResponse(call, response);
        // A null body hides progress and shows the empty view without touching the adapter or
        // classRooms.
        if (response.body() == null) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        // Missing results become an empty list rather than null.
        if (response.body().getResults() != null) {
            owner.classRooms = response.body().getResults().getList();
        } else {
            owner.classRooms = new ArrayList<>();
        }
        owner.adapter.setItems(owner.classRooms);
        owner.recyclerView.setAdapter(owner.adapter);
        // The null check covers getList() returning null. In either case the progress is hidden
        // and setupMoreListener gets a null listener with 1.
        if (owner.classRooms == null || owner.classRooms.isEmpty()) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
