/*
 * Applies the server's like and dislike counts after PostItemView.sendLikeRequest. Only a response
 * with body, status and results present and a successful status changes anything. In every other
 * case, including onFailure, the counts and flags set locally by toggleLike or toggleDislike stay
 * as they are.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeStatusCallback implements Callback<LikeAndDisLikeModel> {

    final PostItemView postItem;

    LikeStatusCallback(PostItemView postItemView) {
        this.postItem = postItemView;
    }

    @Override
    public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {

        if (response.body() != null && response.body().getStatus() != null && response.body().getResults() != null)
            if (!response.body().getStatus().getSuccess()) {
                return;
            } else {
                postItem.post.getPost().setLikeCount(response.body().getResults().getLikeCount());
                postItem.post.getPost().setDisLikeCount(response.body().getResults().getDislikeCount());
                // Rebinding redraws the whole row. bindItem removes the old attachment buttons
                // first, so calling it again does not duplicate them.
                postItem.bindItem(postItem.post, postItem.position);
            }


    }

    @Override
    public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {

    }
}
