/*
 * Click listener that passes each click to onDislikeClicked on the row_post_comment_ view it was
 * built with.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

class DislikeClickListener2 implements View.OnClickListener {
  final row_post_comment_ view;

  DislikeClickListener2(row_post_comment_ commentView) {
    view = commentView;
  }
  
  @Override
  public void onClick(View clickedView) {
    view.onDislikeClicked();
  }
}
