/*
 * Applies one page of the student reward list to the activity's adapter and recycler view. The
 * first page replaces the items and registers the activity for loading more; later pages are
 * appended after removing students already shown, and an empty page stops further loading.
 * Failures hide the progress, show a message and reveal the empty view when nothing is listed.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentRewardBaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class StudentRewardCallback extends LoggingCallback<StudentRewardBaseResponse> {
    final MyStudentListActivity activity;
    StudentRewardCallback(MyStudentListActivity ctx) {
        this.activity=ctx;
    }
    @Override
    public void onFailure(Call<StudentRewardBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ" );
        activity.recyclerView.hideProgress();
        // The empty view appears only when no items were loaded before the failure.
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentRewardBaseResponse> call, Response<StudentRewardBaseResponse> response) {
        super.onResponse(call, response);
        // A missing body or status shows the empty view even if earlier pages filled the list.
        if(response.body()==null||response.body().getStatus()==null){
            activity.recyclerView.hideProgress();
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

        if(!response.body().getStatus().isSuccess())
        {
            // Prefers the server's own message, falling back to the generic one when it is null or
            // empty.
            if(!TextUtils.isEmpty(response.body().getStatus().getMessage())){
                App.showMessage(response.body().getStatus().getMessage());
            }else{
                App.showMessage("حدث خطأ");
            }
            activity.recyclerView.hideProgress();
            return;
        }
        List<StudentReward> list;
        if(response.body().getStudentlist()!=null&&response.body().getStudentlist().getList()!=null)
            list=response.body().getStudentlist().getList();
        else
            list=new ArrayList<>();
        if (activity.firstPage) {
            activity.adapter.setItems(list);
            activity.recyclerView.setAdapter(activity.adapter);
            // Registers the activity as the load-more listener for later pages.
            activity.recyclerView.setupMoreListener(activity, 1);
        } else {

            // Duplicates are found with equals, which compares studId only: shown ids 1, 2, 3 and
            // a page of 3, 4 leave just 4 to append. The response list itself is edited.
            for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                if (!list.isEmpty() && list.contains(activity.adapter.getItem(i)))
                    list.remove(activity.adapter.getItem(i));
            }
            activity.adapter.addItems(list);
        }
        // Checked after removing duplicates, so a page made only of students already shown also
        // stops paging by clearing the load-more listener.
        if (list==null||list.isEmpty()){
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }


    }



}
