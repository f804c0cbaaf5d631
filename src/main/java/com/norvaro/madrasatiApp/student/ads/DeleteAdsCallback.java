/*
 * Handles the answer to the delete request sent by deleteAd, and every outcome dismisses the
 * activity's loading dialog. If the body reports isSuccess, it shows a success message whose
 * action finishes the activity through FinishRunnable. A null body or a network failure shows a
 * generic error message. A body that reports failure shows its own message, prefixed with "Error
 * :".
 */
package com.norvaro.madrasatiApp.student.ads;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

import retrofit2.Call;
import retrofit2.Response;

class DeleteAdsCallback extends LoggingCallback<AddAdsResponse> {
  final AdsDetailsBaseActivity activity;

  DeleteAdsCallback(AdsDetailsBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<AddAdsResponse> call, Throwable t) {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    App.showMessage("حدث خطأ");
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
  }

  @Override
  public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response) {
    super.onResponse(call, response);
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    if (response.body() != null && response.body().isSuccess()) {
      App.showMessageWithAction("تم حذف الإعلان بنجاح", new FinishRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
    } else if (response.body() == null) {
      App.showMessage("حدث خطأ");
    } else {
      App.showMessage("Error :" + response.body().getMessage());
    }
  }
}
