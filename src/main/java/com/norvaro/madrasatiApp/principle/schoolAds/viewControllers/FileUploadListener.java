/*
 * Receives upload-service status events for a document upload. A completed upload counts as a
 * success when its JSON reply holds a successful status with a relativePath entry. It is then
 * added to the activity's attachments as type 1, and the list is refreshed. Otherwise any server
 * message is shown. Completion, cancel and error all dismiss the loading dialog.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile.UploadImageResponseModel;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;

import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

class FileUploadListener
    implements UploadStatusDelegate
{

    final AddSchoolAdActivity activity;

    FileUploadListener(AddSchoolAdActivity context) {
        activity = context;
    }

    /**
     * Progress is ignored, and the loading dialog stays up.
     */
    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        Gson gson = new Gson();
        // Gson parses the body into UploadImageResponseModel, and a null status is checked before
        // any use.
        UploadImageResponseModel response = gson.fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
        if (response.getStatus()!= null && response.getStatus().getSuccess()
                && (response.getStatus().getData()!= null)
                && (response.getStatus().getData().containsKey("relativePath")))
        {
            // Uploaded file becomes an attachment of type 1
            AdsAttachment attach = new AdsAttachment();
            attach.setAttachType(1);
            // The name is read from the activity when the upload completes, not when it starts.
            attach.setAttachName(activity.selectedFileName);
            attach.setFilePath((String) response.getStatus().getData().get("relativePath"));
            activity.attachments.add(attach);
            activity.refreshAttachments();
        } else {
            // A failure with no status or with an empty message shows nothing.
            if (response.getStatus()!= null) {
                if (!TextUtils.isEmpty(response.getStatus().getMessage())) {
                    App.showMessage(response.getStatus().getMessage());
                }
            }
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        if (serverResponse!= null) {
            // Only a received server response has an HTTP code to hand to the activity; without
            // one, the dialog is just dismissed.
            activity.onApiStatusCode(serverResponse.getHttpCode());
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

}
