/*
 * Handles the server reply to adding a post for AddPostActivity, and both callbacks first dismiss
 * the activity's loading dialog. A transport failure, an empty reply or an unsuccessful status
 * shows an error alert. On success, the new post is packed into a Datum and returned to the caller
 * as the activity result, and then the activity finishes.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.model.AddPostResponseModel;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.model.AddPostResult;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddPostResponseCallback
    implements Callback<AddPostResponseModel>
{

    final AddPostActivity activity;

    AddPostResponseCallback(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AddPostResponseModel> call, Throwable t) {
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        // Shows the same fixed error text as an empty reply, and the throwable itself is not
        // reported.
        com.norvaro.madrasatiApp.common.AppUtils.showAlert(activity, "", "تعذر إضافة المشاركة", SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onResponse(Call<AddPostResponseModel> call, Response<AddPostResponseModel> response) {
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        // A null body or status shows a generic error after the dialog is dismissed.
        if ((response.body()!= null)&&(response.body().getStatus()!= null)) {
            if (response.body().getStatus().getSuccess()) {
                AddPostResult addPostResponseResult = response.body().getStatus().getAddPostResponseResult();
                // The returned post starts with an empty, non-null comment list.
                ArrayList<Comment> comments = new ArrayList<>();
                Datum handledPostItem = new Datum();
                // Copies five viewer flags, the post and its files from the result into the Datum.
                handledPostItem.setIsUserDisLiked(addPostResponseResult.getIsUserDisLiked());
                handledPostItem.setIsUserLiked(addPostResponseResult.getIsUserLiked());
                handledPostItem.setIsClassRoomAdmin(addPostResponseResult.getIsClassRoomAdmin());
                handledPostItem.setIsOwner(addPostResponseResult.getIsOwner());
                handledPostItem.setIsClassTeacher(addPostResponseResult.getIsClassTeacher());
                handledPostItem.setComments(comments);
                handledPostItem.setPost(addPostResponseResult.getPost());
                handledPostItem.setFiles(addPostResponseResult.getFiles());
                Intent intent = new Intent();
                // Returned under the key Po, and the launching screen reads it from the result
                // intent that comes with RESULT_OK.
                intent.putExtra("Po", handledPostItem);
                activity.setResult(Activity.RESULT_OK, intent);
                // Finishing delivers the result set just above to the launching screen.
                activity.finish();;
            } else {
                // Uses the server's own status message as the alert text.
                com.norvaro.madrasatiApp.common.AppUtils.showAlert(activity, "", response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            }
        } else {
            com.norvaro.madrasatiApp.common.AppUtils.showAlert(activity, "", "تعذر إضافة المشاركة", SweetAlertDialog.ERROR_TYPE);
        }
    }

}
