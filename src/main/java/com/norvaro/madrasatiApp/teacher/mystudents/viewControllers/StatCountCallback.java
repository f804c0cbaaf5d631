/*
 * Handles the reply to a reaction request sent from a row. Both outcomes first dismiss the row's
 * loading dialog, and a failure or an empty body shows a generic error message. A body's total
 * replaces the counter chosen by type.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.mystudents.model.AddActionModel;

import retrofit2.Call;
import retrofit2.Response;

class StatCountCallback extends LoggingCallback<AddActionModel> {
    final MyStudentListRow row;
    final int type;

    StatCountCallback(MyStudentListRow row, int type) {
        this.row = row;
        this.type = type;
    }

    @Override
    public void onFailure(Call<AddActionModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        AppUtils.dismissLoadingDialog(row.loadingDialog, row.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
     public void onResponse(Call<AddActionModel> call, Response<AddActionModel> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(row.loadingDialog, row.getContext());
        if (response.body()==null){
            App.showMessage("حدث خطأ");
            return;}


        // Types 1, 2 and 3 select the stars, likes and dislikes text, and any other type updates
        // nothing. For example, type 2 with total 5 sets the likes text to "5".
        if (type==1)
        row.starsView.setText(""+response.body().getTotal());
        else if (type==2)
            row.likesView.setText(""+response.body().getTotal());
        else if (type==3)
            row.dislikesView.setText(""+response.body().getTotal());
    }
}
