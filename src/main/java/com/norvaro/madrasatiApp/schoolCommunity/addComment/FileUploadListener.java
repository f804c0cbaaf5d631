/*
 * Receives the upload service's status for a single document upload started from the file picker
 * result. On completion it parses the JSON reply. If the server reports success, it appends one
 * attachment named by the activity's fileName, pointing at the first returned path, then refreshes
 * the list. Errors forward the HTTP code to onApiStatusCode when a server response exists. The
 * loading dialog is dismissed on completion and on error.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.content.Context;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile.UploadImageResponseModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

/**
 * Upload listener for comment file (non-image) uploads.
 */
class FileUploadListener implements UploadStatusDelegate {

	final AddCommentBaseActivity activity;

	FileUploadListener(AddCommentBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
		if (serverResponse != null)
			activity.onApiStatusCode(serverResponse.getHttpCode());
		AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
	}

	@Override
	public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
		UploadImageResponseModel uploadImageResponseModel = (new Gson()).fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
		if (uploadImageResponseModel.getStatus().getSuccess()) {
			File file = new File();
			// fileType 1 marks a document, against 0 for photos and 2 for links elsewhere in this
			// package; itemTypeCode 2 is shared by all three.
			file.setFileType(1);
			file.setItemTypeCode(2);
			file.setName(activity.fileName);
			file.setPathOrUrl(uploadImageResponseModel.getStatus().getFiles().get(0));
			activity.attachments.add(file);
			activity.attachmentAdapter.notifyDataSetChanged();
		}
		AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
	}

	@Override
	public void onProgress(Context context, UploadInfo uploadInfo) {
		// No operation
	}

	@Override
	public void onCancelled(Context context, UploadInfo uploadInfo) {
		// No operation
	}
}
