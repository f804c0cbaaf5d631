/*
 * Handles the server's answer to whether the user may report a post. Both failure and response
 * first dismiss the loading dialog opened by PostItemView.reportPost, so the dialog is closed on
 * every outcome. If the body and its status are present, a true can-flag value opens the report
 * screen for a result and false shows an error message. A missing body or status shows nothing.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.LoadingDialogHelper;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.UserCanFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController.AddReportActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FlagCheckCallback implements Callback<UserCanFlagModel> {

    final PostItemView postItem;
    final LoadingDialog loadingDialog;

    FlagCheckCallback(PostItemView postItemView, LoadingDialog loadingDialog) {
        this.postItem = postItemView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFailure(Call<UserCanFlagModel> call, Throwable t) {

        LoadingDialogHelper.dismissLoadingDialog(loadingDialog, postItem.getContext());
    }

    @Override
    public void onResponse(Call<UserCanFlagModel> call, Response<UserCanFlagModel> response) {

        LoadingDialogHelper.dismissLoadingDialog(loadingDialog, postItem.getContext());

        if (response.body() != null && response.body().getStatus() != null) {
            // The row's context must be a SchoolCommunityBaseActivity or the cast throws. Item
            // type 1 and the post id name the target, and the position ties the result back to
            // this row. Request code 2 is the same one openComments uses.
            if (response.body().getCanflag())
                AddReportActivity_
                    .intentBuilder((SchoolCommunityBaseActivity) postItem.getContext())
                    .setItemType(1)
                    .setPosition(postItem.position)
                    .setPostOrCommentId(postItem.post.getPost().getId())
                    .startForResult(2);
            else
                App.showMessageWithType("عفواً لقد قمت بإرسال بلاغ عن هذا المحتوى من قبل", SweetAlertDialog.ERROR_TYPE);
        }

    }
}
