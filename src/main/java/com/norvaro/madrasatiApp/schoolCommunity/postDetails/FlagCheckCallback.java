/*
 * Handles the server's answer on whether the user may flag a comment, a check started by
 * CommentView.onFlagClicked. The loading dialog is dismissed first, both on a reply and on
 * failure. When the body and its status are present and canflag is true, the report screen opens
 * for result with item type 2 and the comment's position and id. Otherwise an error message says
 * this content was already reported, and a missing body or status or a failed call ends without
 * any message.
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

class FlagCheckCallback implements Callback<UserCanFlagModel> {
  final CommentView view;
  final LoadingDialog loadingDialog;

  FlagCheckCallback(CommentView commentView, LoadingDialog dialog) {
    view = commentView;
    loadingDialog = dialog;
  }

  @Override
  public void onResponse(Call<UserCanFlagModel> call, Response<UserCanFlagModel> response) {
    DialogUtils.dismissLoadingDialog(loadingDialog, view.getContext());
    if (response.body() != null && response.body().getStatus() != null) {
      if (response.body().getCanflag()) {
        AddReportActivity_.intentBuilder((PostDetailActivity)view.getContext())
                .setItemType(2)
                .setPosition(view.position)
                .setPostOrCommentId(view.comment.getComment().getId())
                .startForResult(1);
      } else {
        App.showMessageWithType("عفواً لقد قمت بإرسال بلاغ عن هذا المحتوى من قبل", SweetAlertDialog.ERROR_TYPE);
      }
    }
  }

  @Override
  public void onFailure(Call<UserCanFlagModel> call, Throwable th) {
    DialogUtils.dismissLoadingDialog(loadingDialog, view.getContext());
  }
}
