/*
 * Applies the answer to a like or dislike request. On success it shows the server's counts, stores
 * them in the advertisement, and sets the buttons and the liked flags according to the activity's
 * pendingLike. The loading dialog is dismissed on every outcome.
 */
package com.norvaro.madrasatiApp.student.ads;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback implements Callback<LikeAndDisLikeModel> {
  final AdsDetailsBaseActivity activity;

  LikeCallback(AdsDetailsBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    App.showMessage("حدث خطأ");
  }

  @Override
  public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {
    AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);

    // A body that lacks its status or results is ignored without a message, leaving counts,
    // buttons and pendingLike unchanged.
    if(response.body() != null && response.body().getStatus() != null  && response.body().getResults() != null)
    {
      if (!response.body().getStatus().getSuccess()) {
        App.showMessage("حدث خطأ");
        return;
      }

      Integer likeCount = response.body().getResults().getLikeCount();
      Integer disLikeCount = response.body().getResults().getDislikeCount();

      activity.tvLike.setText("" + likeCount);
      activity.tvDislike.setText("" + disLikeCount);

      // The counts are copied back from the text views as strings; for example, a likeCount of 12
      // is stored as "12".
      activity.advertisement.setLikeCount(activity.tvLike.getText().toString());
      activity.advertisement.setDisLikeCount(activity.tvDislike.getText().toString());

      // pendingLike is true after likeAd and false after dislikeAd, so the flags record the choice
      // that was just sent.
      if(activity.pendingLike){
        activity.updateLikeButtons(true);
        activity.advertisement.setIsUserLiked("true");
        activity.advertisement.setIsUserDisLiked("false");
      }else{
        activity.updateLikeButtons(false);
        activity.advertisement.setIsUserLiked("false");
        activity.advertisement.setIsUserDisLiked("true");
      }
      activity.pendingLike = false;
    }
  }
}
