/*
 * Reacts to the end of a picture upload started by AddPostActivity. On success it appends an
 * attachment with file type 1 to the activity's list and refreshes the adapter. The loading dialog
 * is dismissed on both completion and error, and progress and cancel events are ignored.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.content.Context;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile.UploadImageResponseModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

class PictureUploadListener
    implements UploadStatusDelegate
{

    final AddPostActivity activity;

    PictureUploadListener(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // The response body is parsed with Gson, and only its first returned file path is used as
        // the attachment URL.
        UploadImageResponseModel model = new Gson().fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
        if (model.getStatus().getSuccess()) {
            File attachment = new File();
            attachment.setFileType(1);
            attachment.setItemTypeCode(1);
            // Reads the activity's shared fileName, which must still name this picture when the
            // upload completes.
            attachment.setName(activity.fileName);
            attachment.setPathOrUrl(model.getStatus().getFiles().get(0));
            activity.attachments.add(attachment);
            activity.adapter.notifyDataSetChanged();
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        // Only reports a status code when the server actually replied, and a missing reply skips
        // this step.
        if (serverResponse!= null) {
            activity.onApiStatusCode(serverResponse.getHttpCode());
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }

}
