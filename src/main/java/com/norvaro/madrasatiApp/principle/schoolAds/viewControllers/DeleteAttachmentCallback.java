/*
 * Handles the server reply to deleting one attachment. On success it removes that attachment from
 * the activity's list, refreshes both adapters and hides the list once it is empty.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;

import retrofit2.Call;
import retrofit2.Response;

class DeleteAttachmentCallback
    extends LoggingCallback<AddAdsResponse>
{

    final AddSchoolAdActivity activity;
    /**
     * The item to remove; List.remove drops the first element equal to it.
     */
    final AdsAttachment attachment;

    DeleteAttachmentCallback(AddSchoolAdActivity context, AdsAttachment adsAttachment) {
        activity = context;
        attachment = adsAttachment;
    }

    @Override
    public void onFailure(Call<AddAdsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", ("onFailure : "+ t.getMessage()));
        // A network failure shows a fixed error message, unlike a failed response that has no
        // body.
        App.showMessage("حدث خطأ");
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        if ((response.body()!= null)&&(response.body().isSuccess())) {
            activity.attachments.remove(attachment);
            activity.adapter.notifyDataSetChanged();
            // Both the activity's adapter field and the adapter currently set on rvList are
            // notified.
            activity.rvList.getAdapter().notifyDataSetChanged();
            // Example: deleting the only attachment leaves size 0, so the list is set to GONE.
            if (activity.attachments.size()<= 0) {
                activity.rvList.setVisibility(View.GONE);
            }
        } else if (response.body()!= null) {
            // Shown only when a body exists; an unsuccessful reply with no body shows nothing.
            App.showMessage(("Error :"+ response.body().getMessage()));
        }
    }

}
