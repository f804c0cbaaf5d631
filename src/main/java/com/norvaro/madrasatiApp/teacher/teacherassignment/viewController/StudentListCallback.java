/*
 * Handles the students reply for StudentClassRoomListActivity. On success it replaces the
 * activity's students with the returned list and hands that list to the adapter. On failure, or
 * when the body or list is missing, it stops the progress indicator and shows the empty view; a
 * failure also shows a message.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoomBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class StudentListCallback extends LoggingCallback<StudentForClassRoomBaseResponse> {
    final StudentClassRoomListActivity activity;


    StudentListCallback(StudentClassRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<StudentForClassRoomBaseResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        // The empty view appears only when nothing is listed yet, so a failed reload keeps any
        // existing rows visible.
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResponse(Call<StudentForClassRoomBaseResponse> call, Response<StudentForClassRoomBaseResponse> response) {
        super.onResponse(call, response);


        if (response.body() == null || response.body().getList() == null) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

        if (response.body().getList() != null)
            activity.students = response.body().getList();
        else
            activity.students = new ArrayList<>();


        // create new list
        activity.adapter.setItems(activity.students);
        activity.recyclerView.setAdapter(activity.adapter);

        // An empty result hides the progress and sets no more-listener, since there is nothing
        // further to page through.
        if (activity.students == null || activity.students.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }

        // The check uses the adapter's items because they are what the user sees.
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }


    }



}
