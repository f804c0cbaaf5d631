/*
 * Writes the server's like and dislike counts back into the comment model after a reaction is
 * sent. A missing body, status or results, an unsuccessful status, or a failed call leaves in
 * place the counts that CommentView set before sending.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeDislikeCallback2 implements Callback<LikeAndDisLikeModel> {
  final CommentView view;

  LikeDislikeCallback2(CommentView commentView) {
    view = commentView;
  }
  
  @Override
  public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {}
  
  @Override
  public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {
    if (response.body() == null || response.body().getStatus() == null || response.body().getResults() == null)
      return; 
    if (!response.body().getStatus().getSuccess())
      return; 
    // Only the model changes here; the count texts show these values the next time bindItem or
    // sendReaction reads them.
    view.comment.getComment().setLikeCount(response.body().getResults().getLikeCount());
    view.comment.getComment().setDisLikeCount(response.body().getResults().getDislikeCount());
  }
}
