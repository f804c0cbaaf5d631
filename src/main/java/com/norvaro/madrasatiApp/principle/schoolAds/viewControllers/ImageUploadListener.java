/*
 * Receives upload-service status events for an image upload. A successful reply must have a status
 * whose data map contains relativePath. It then appends a type 0 attachment named after the
 * activity's selectedFileName and calls refreshAttachments. Otherwise it shows the status message
 * if there is one. Completion, cancel and error each dismiss the activity's loading dialog.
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

class ImageUploadListener
    implements UploadStatusDelegate
{

    final AddSchoolAdActivity activity;

    ImageUploadListener(AddSchoolAdActivity context) {
        activity = context;
    }

    /**
     * No progress is displayed, and the dialog stays until completion, cancel or error.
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
        UploadImageResponseModel response = gson.fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
        // All four checks must pass; a missing data map or relativePath key sends the upload to
        // the message branch.
        if (response.getStatus()!= null && response.getStatus().getSuccess()
                && (response.getStatus().getData()!= null)
                && (response.getStatus().getData().containsKey("relativePath")))
        {
            // Uploaded image becomes an attachment of type 0
            AdsAttachment attach = new AdsAttachment();
            attach.setAttachType(0);
            attach.setAttachName(activity.selectedFileName);
            // The stored path is the server's relativePath value, cast to String.
            attach.setFilePath((String) response.getStatus().getData().get("relativePath"));
            activity.attachments.add(attach);
            activity.refreshAttachments();
        } else {
            // Nothing is shown when the status is absent or its message is empty.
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
        // The HTTP code goes to the activity only when the server replied at all.
        if (serverResponse!= null) {
            activity.onApiStatusCode(serverResponse.getHttpCode());
        }
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

}
