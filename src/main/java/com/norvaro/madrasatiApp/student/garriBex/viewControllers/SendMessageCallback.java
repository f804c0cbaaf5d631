/*
 * Handles the result of the popup's send request for a SendMessageView. Every outcome first passes
 * through LoggingCallback, then dismisses the view's loading dialog. Only a body whose status is
 * true also closes the popup and shows a success alert; other failures show a generic Arabic error
 * message.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class SendMessageCallback extends LoggingCallback<BaseResponse>
{
    final SendMessageView view;

    SendMessageCallback(SendMessageView view)
    {
        this.view = view;
    }


    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        super.onFailure(call, t);
        AppUtils.dismissLoadingDialog(view.progressDialog, view.getContext());
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
    }


    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(view.progressDialog, view.getContext());
        // A missing body, as Retrofit gives for a non-2xx status, is reported as an error; a body
        // with a null status shows nothing beyond removing the loading dialog.
        if (response.body() == null)
        {
            App.showMessage("حدث خطأ");
            return;
        }
        if (response.body().mResponseStatus != null)
        {
            if (response.body().mResponseStatus.getStatus())
            {
                view.dialog.dismiss();
                App.showMessageWithType("تم ارسال الرسالة بنجاح", SweetAlertDialog.SUCCESS_TYPE);
            } else
            {
                App.showMessage("حدث خطأ");
            }
        }
    }
}
