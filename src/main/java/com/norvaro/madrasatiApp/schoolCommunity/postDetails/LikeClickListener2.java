/*
 * Click listener that passes each click to onLikeClicked on the row_post_comment_ view it was
 * built with.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

class LikeClickListener2 implements View.OnClickListener {
  
  final row_post_comment_ view;

  LikeClickListener2(row_post_comment_ commentView) {
    view = commentView;
  }
  
  @Override
  public void onClick(View clickedView) {
    view.onLikeClicked();
  }
}
