/*
 * Reacts to the end of an upload started by AddPostActivity. On success it records the uploaded
 * file as a new attachment with file type 0 in the activity's list and refreshes the adapter. Each
 * completion or error dismisses the loading dialog, and progress and cancel events do nothing.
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

class AttachmentUploadListener
    implements UploadStatusDelegate
{

    final AddPostActivity activity;

    AttachmentUploadListener(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Parses the raw response body with Gson, and the first returned path becomes the
        // attachment URL.
        UploadImageResponseModel model = new Gson().fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
        if (model.getStatus().getSuccess()) {
            File attachment = new File();
            attachment.setFileType(0);
            attachment.setItemTypeCode(1);
            // Takes the name from the activity's shared fileName field, so that field must still
            // hold this file's name when the upload finishes.
            attachment.setName(activity.fileName);
            attachment.setPathOrUrl(model.getStatus().getFiles().get(0));
            activity.attachments.add(attachment);
            activity.adapter.notifyDataSetChanged();
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        // This is null when no HTTP reply arrived, and then no status code is passed to the
        // activity.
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
