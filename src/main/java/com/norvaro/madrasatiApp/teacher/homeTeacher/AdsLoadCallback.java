/*
 * Handles the reply to a request for a video link on the teacher home fragment. A usable link is
 * saved to the session prefs and passed to showSliderLayout. A failed call or an unusable reply
 * hides the YouTube player and shows the slider instead.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.utils.YoutubeUtils;

import retrofit2.Call;
import retrofit2.Response;

class AdsLoadCallback extends LoggingCallback<LinkResponse> {

    final TeacherHomeFragment homeActivity;

    AdsLoadCallback(TeacherHomeFragment homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onFailure(Call<LinkResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        homeActivity.youtubePlayerView.setVisibility(View.GONE);
        homeActivity.sliderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
        super.onResponse(call, response);

        // A link counts as usable only if the body and link are present, the link is non-empty,
        // and YoutubeUtils finds a non-empty id in it; a link with no id goes to the else branch.
        if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) && !TextUtils.isEmpty(YoutubeUtils.extractYoutubeId(response.body().getLink()))) {
            // The loading dialog is dismissed only on this branch.
            DialogUtils.dismissLoadingDialog(homeActivity.loadingDialog, homeActivity.getContext());
            homeActivity.videoLink = response.body().getLink();
            homeActivity.sessionPrefs.setYoutubeUrlValue(homeActivity.videoLink);
            homeActivity.showSliderLayout(homeActivity.videoLink);
        }else{
            homeActivity.youtubePlayerView.setVisibility(View.GONE);
            homeActivity.sliderView.setVisibility(View.VISIBLE);
        }
    }
}
