/*
 * Handles the result of a chat reply sent by TeacherQuestionChatActivity. Failures and error
 * bodies dismiss the activity's loading dialog, while a body whose status is true calls onRefresh
 * to reload the conversation instead; this class does not dismiss the loading dialog on that path.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class SendReplyCallback extends LoggingCallback<BaseResponse>
{
    final TeacherQuestionChatActivity activity;

    SendReplyCallback(TeacherQuestionChatActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }


    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        super.onResponse(call, response);

        // A null body also hides the list's progress indicator; a body whose status is null
        // triggers nothing further in this callback.
        if (response.body() == null)
        {
            AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
            App.showMessage("حدث خطأ");

            activity.recyclerView.hideProgress();
            return;
        }

        if (response.body().mResponseStatus != null)
        {
            if (response.body().mResponseStatus.getStatus())
            {
                activity.onRefresh();
            } else
            {
                AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
                App.showMessage("حدث خطأ");
            }
        }
    }
}
