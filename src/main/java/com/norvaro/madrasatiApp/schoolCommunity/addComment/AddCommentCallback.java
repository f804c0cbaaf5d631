/*
 * Finishes the add-comment request for the activity that sent it, dismissing its loading dialog on
 * every reply and on failure. When the server reports success, it builds a Comment owned by the
 * current user with no like, dislike, teacher or admin flag. It fills the comment's files and text
 * from the returned result, hands it back under the "Comment" extra with RESULT_OK and closes the
 * activity. A reported failure shows the server's message in an error alert; a transport failure,
 * an empty body or a missing status shows nothing.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.AddCommentResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used by AddCommentBaseActivity.submitComment.
 */
class AddCommentCallback implements Callback<AddCommentResponse> {

	final AddCommentBaseActivity activity;

	AddCommentCallback(AddCommentBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<AddCommentResponse> call, Throwable t) {
		AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
	}

	@Override
	public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
		AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
		if (response.body() != null && response.body().getStatus() != null)
		{
			if (response.body().getStatus().getSuccess())
			{
				Comment comment = new Comment();
				comment.setIsOwner(true);
				comment.setFiles(response.body().getStatus().getResult().getFiles());
				comment.setIsUserDisLiked(false);
				comment.setIsUserLiked(false);
				comment.setIsClassTeacher(false);
				comment.setIsClassRoomAdmin(false);
				comment.setComment(response.body().getStatus().getResult().getComment());
				Intent intent = new Intent();
				intent.putExtra("Comment", comment);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				com.norvaro.madrasatiApp.common.AppUtils.showAlert(activity, "", response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
			}
		}
	}
}
