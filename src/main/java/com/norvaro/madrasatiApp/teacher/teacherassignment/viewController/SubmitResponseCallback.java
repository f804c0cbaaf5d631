/*
 * Retrofit callback for a request started from an assignment row: both outcomes let
 * LoggingCallback log first, then dismiss the row's loading dialog. A failure, or a response
 * without a body, shows a fixed error message. A body with a status shows that message as a
 * success alert and refreshes the hosting activity.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class SubmitResponseCallback extends LoggingCallback<BaseResponse> {
  private final TeacherAssignmentRowBase fragment;

  SubmitResponseCallback(TeacherAssignmentRowBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t) {
    super.onFailure(call, t);
    AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getContext());
    App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
  }

  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
    super.onResponse(call, response);
    AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getContext());
    // Retrofit leaves the body null for non-2xx responses, so HTTP errors end up here.
    if (response.body() == null) {
      App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
      return;
    }
    // A null status shows nothing and skips the refresh. Otherwise the row's context must be a
    // TeacherAssignmentActivity, or the refresh cast throws ClassCastException.
    if (response.body().mResponseStatus != null) {
      App.showMessageWithType(response.body().getmResponseStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
      ((TeacherAssignmentActivity) fragment.getContext()).onRefresh();

    }
  }
}
