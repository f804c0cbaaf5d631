/*
 * Handles the server's reply to a like or dislike request for the post shown in
 * PostDetailActivity. Only a reply with a body, a status, results and a true success flag changes
 * anything. Such a reply copies both counts into activity.postData and sets activity.hasChanges.
 * Failed calls and rejected replies are dropped silently, so the counts stay as they were.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Stores the post's new like and dislike counts after a like or dislike request
class LikeDislikeCallback implements Callback<LikeAndDisLikeModel> {
    final PostDetailActivity activity;

    LikeDislikeCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {
        // All three parts are checked because the lines below dereference each of them.
        if (response.body() == null || response.body().getStatus() == null
                || response.body().getResults() == null) {
            return;
        }

        if (!response.body().getStatus().getSuccess()) {
            return;
        }

        // Marks the post as changed before the counts are written; nothing is set on an early
        // return.
        activity.hasChanges = true;
        activity.postData.getPost().setLikeCount(response.body().getResults().getLikeCount());
        activity.postData.getPost().setDisLikeCount(response.body().getResults().getDislikeCount());
    }

    @Override
    public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {
    }
}
