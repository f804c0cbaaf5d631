/*
 * Retrofit callback for uploading one event attachment. On success it records the server's
 * relative path as an AddEventReq.File in the fragment's attachments list, named with the
 * fragment's extraText. The attach type is 0 for an image and 1 otherwise, and the attachment list
 * is refreshed afterwards. Each outcome first dismisses the host's progress when the host is a
 * BaseActivity. Network errors, empty answers and unsuccessful statuses all show the same generic
 * error message.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.UploadEventFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadEventFileCallback implements Callback<UploadEventFile> {
    final AddEventFragment fragment;
    /**
     * Set by the caller. It decides both the attach type stored and which success message is
     * shown.
     */
    final boolean isImage;

    UploadEventFileCallback(AddEventFragment addEventFragment, boolean isImage) {
        fragment = addEventFragment;
        this.isImage = isImage;
    }

    @Override
    public void onFailure(Call<UploadEventFile> call, Throwable t) {
        if (fragment.getActivity() instanceof BaseActivity) {
            BaseActivity cmsBaseActivity = (BaseActivity) fragment.getActivity();
            cmsBaseActivity.dismissProgress();
        }
        App.showMessageWithType("حدث خطأ , حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onResponse(Call<UploadEventFile> call, Response<UploadEventFile> response) {
        if (fragment.getActivity() instanceof BaseActivity) {
            BaseActivity cmsBaseActivity = (BaseActivity) fragment.getActivity();
            cmsBaseActivity.dismissProgress();
        }
        // A null body or null status is treated like a network failure. When the server reports
        // success as false, the attachment list is left unchanged.
        if (response.body() != null && response.body().getStatus() != null) {

            if (response.body().getStatus().getSuccess()) {
                AddEventReq.File attachment = new AddEventReq.File();
                attachment.setAttachType(isImage ? 0 : 1);
                attachment.setAttachName(fragment.extraText);
                // The stored path is the server's relative path from the status data, not a local
                // file path.
                attachment.setFilePath(response.body().getStatus().getData().getRelativePath());
                fragment.attachments.add(attachment);
                // The adapter is notified right after the add, so the list view shows the new
                // attachment at once.
                fragment.attachmentAdapter.notifyDataSetChanged();

                // The fragment's loadingDialog is dismissed only on this success path. The error
                // paths dismiss only the activity's progress.
                DialogUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
                if (isImage) {
                    App.showMessageWithType("تم إضافة الصورة بنجاح", SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    App.showMessageWithType("تم إضافة الملف بنجاح", SweetAlertDialog.SUCCESS_TYPE);
                }

            } else {
                App.showMessageWithType("حدث خطأ , حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
            }
        } else {
            App.showMessageWithType("حدث خطأ , حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
        }
    }
}
