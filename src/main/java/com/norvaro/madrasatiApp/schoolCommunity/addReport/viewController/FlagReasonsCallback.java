/*
 * Handles the reply with report reasons. It hides the loading dialog, then on success puts the
 * returned list on the activity and rebuilds the adapter around it; on failure it shows an error
 * toast instead.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.widget.Toast;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter.SingleChoiceAdapter;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class FlagReasonsCallback extends LoggingCallback<FlagReasonsModel> {
  final AddReportBaseActivity activity;

  FlagReasonsCallback(AddReportBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<FlagReasonsModel> call, Throwable t) {
    super.onFailure(call, t);
    AppUtils.dismissLoadingDialog(activity.loader, activity);
    Toast.makeText(activity, R.string.error_msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<FlagReasonsModel> call, Response<FlagReasonsModel> response) {
    super.onResponse(call, response);
    AppUtils.dismissLoadingDialog(activity.loader, activity);

    if (response.body() != null&&response.body().getResults() != null) {
      // A reply without a body or results keeps the list already held, which starts as an empty
      // list.
      activity.reasons = response.body().getResults();
    }
    if (activity.reasons == null) {
      activity.reasons = new ArrayList<>();
    }

    // A new adapter is built because the old one still points at the previous list; submitReport
    // reads the reasons back through this adapter.
    activity.adapter = new SingleChoiceAdapter(activity, activity.reasons);
    activity.reportsList.setAdapter(activity.adapter);
  }
}
