/*
 * Handles the reply to a report submission for the report screen. Both outcomes first hide the
 * loading dialog. A failure, or any reply without a successful status, shows a generic error
 * toast. On success the server's message is shown, the list position is returned as the activity
 * result and the screen closes.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.AddFlagModel;

import retrofit2.Call;
import retrofit2.Response;

class AddFlagCallback extends LoggingCallback<AddFlagModel> {
  final AddReportBaseActivity activity;

  AddFlagCallback(AddReportBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<AddFlagModel> call, Throwable t) {
    super.onFailure(call, t);
    AppUtils.dismissLoadingDialog(activity.loader, activity);
    Toast.makeText(activity, R.string.error_msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<AddFlagModel> call, Response<AddFlagModel> response) {
    super.onResponse(call, response);
    AppUtils.dismissLoadingDialog(activity.loader, activity);
    // A missing body or status counts as an error, so getSuccess is only reached when a status is
    // present.
    if (response.body() != null&&response.body().getStatus() != null) {
      if (response.body().getStatus().getSuccess()) {
        Toast.makeText(activity, response.body().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        // The caller gets back the position it passed in, under the key result, so it can find the
        // reported item in its own list.
        returnIntent.putExtra("result", activity.position);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
      } else {
        Toast.makeText(activity, R.string.error_msg, Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity, R.string.error_msg, Toast.LENGTH_SHORT).show();
    }
  }
}
