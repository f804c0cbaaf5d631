/*
 * Handles the reply to a send-message request. Both outcomes first dismiss the activity's loading
 * dialog. A reply whose status is true shows a success dialog, and that dialog's action finishes
 * the activity; any other reply shows a failure message.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class SendMessageCallback
  extends LoggingCallback<BaseResponse>
{
  final SendMsgActivity activity;
  
  SendMessageCallback(SendMsgActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t)
  {
    // A transport failure only dismisses the dialog and shows no message.
    super.onFailure(call, t);
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
  }
  
  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
  {
    super.onResponse(call, response);
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    // A missing body, a missing status or a false status all fall through to the failure message
    // below.
    if ((response.body() != null) && (response.body().mResponseStatus != null) && (response.body().mResponseStatus.getStatus()))
    {
      if (response.body().mResponseStatus.getStatus()) {
        App.showMessageWithAction("تم الإرسال", new FinishActivityRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
      }
      return;
    }
    App.showMessage("لم يتم الإرسال");
  }
}
