/*
 * Handles the server's answer to whether the user may report the post being shown. Every outcome
 * first closes the loading dialog. If the answer has a body and a status, it either opens the
 * report screen for the post or shows an error message saying the content was already reported. A
 * failed call or an empty answer does nothing beyond closing the dialog.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.UserCanFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController.AddReportActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the loading dialog shown while the check runs, so either callback can close it.
 */
class UserCanFlagCallback implements Callback<UserCanFlagModel> {
    final PostDetailActivity activity;
    final LoadingDialog loadingDialog;

    UserCanFlagCallback(PostDetailActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * A network failure only closes the loading dialog; the user sees no message.
     */
    @Override
    public void onFailure(Call<UserCanFlagModel> call, Throwable t) {
        DialogUtils.dismissLoadingDialog(loadingDialog, activity);
    }

    @Override
    public void onResponse(Call<UserCanFlagModel> call, Response<UserCanFlagModel> response) {
        // The dialog is closed before the body is checked, so it also closes when the answer is
        // empty.
        DialogUtils.dismissLoadingDialog(loadingDialog, activity);

        if (response.body() != null && response.body().getStatus() != null) {
            // Only the canflag value picks the branch; the status object just has to be present,
            // and its success flag is not read.
            if (response.body().getCanflag()) {
                // Opens the report screen with type 1 and request code 3 (request code 1 is a
                // comment's report). activity.postData must be non-null here.
                AddReportActivity_.intentBuilder(activity)
                        .setItemType(1)
                        .setPosition(activity.requestCount)
                        .setPostOrCommentId(activity.postData.getPost().getId())
                        .startForResult(3);
            } else {
                // A false canflag shows an error message instead of opening the report screen.
                App.showMessageWithType("عفواً لقد قمت بإرسال بلاغ عن هذا المحتوى من قبل", SweetAlertDialog.ERROR_TYPE);
            }
        }
    }
}
