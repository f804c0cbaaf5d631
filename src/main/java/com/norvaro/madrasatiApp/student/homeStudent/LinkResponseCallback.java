/*
 * Handles the channel-link reply for HomeStudentTabsFragment, setting the fragment's videoUrl, the
 * URL stored in SessionPrefs and the visibility of the slider container.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.utils.YoutubeUtils;

import retrofit2.Call;
import retrofit2.Response;

class LinkResponseCallback extends LoggingCallback<LinkResponse> {
    final HomeStudentTabsFragment fragment;
    final boolean forceReload;


    LinkResponseCallback(HomeStudentTabsFragment fragment, boolean forceReload) {
        this.fragment = fragment;
        this.forceReload = forceReload;
    }

    @Override
    public void onFailure( Call<LinkResponse> call,  Throwable t) {
        // A failed call only shows the slider container; videoUrl and the stored URL are left as
        // they are.
        super.onFailure(call,t);
        Log.d("TAG","onFailure : "+t.getMessage());
        fragment.sliderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse( Call<LinkResponse> call,  Response<LinkResponse> response) {
        super.onResponse(call,response);
        // The link must be present, non-empty and yield a YouTube id from YoutubeUtils; anything
        // else shows the slider container.
        if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) && !TextUtils.isEmpty(YoutubeUtils.extractYoutubeId(response.body().getLink()))) {
            // Before the fragment's view exists, the reply is dropped and no URL is stored.
            if (fragment.progressLayout == null)
                return;
            String videoUrl = response.body().getLink();
            // Compared ignoring case, so with videoUrl "abc" a reply of "ABC" counts as unchanged
            // and is shown again only when forceReload is false. A different link replaces
            // videoUrl and is shown.
            if(videoUrl != null && videoUrl.equalsIgnoreCase(fragment.videoUrl)){
                if(!forceReload) {
                    fragment.showVideo(fragment.videoUrl);
                }
            }else {
                fragment.videoUrl = videoUrl;
                fragment.showVideo(fragment.videoUrl );
            }
            // Stores the fragment's URL even when forceReload skipped showing it.
            fragment.loader.setYoutubeUrlValue(fragment.videoUrl);
        } else {
            fragment.sliderContainer.setVisibility(View.VISIBLE);
        }
    }
}
