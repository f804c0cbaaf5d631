/*
 * Opens a link attachment's path or URL with AppUtils.openUrl when its button is clicked; unlike
 * the PDF download, the value is passed as stored, without making it absolute.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

class OpenFileClickListener implements View.OnClickListener {
  final CommentView view;
  final File file;

  OpenFileClickListener(CommentView commentView, File attachment) {
    view = commentView;
    file = attachment;
  }
  
  @Override
  public void onClick(View clickedView) {
    AppUtils.openUrl(view.getContext(), file.getPathOrUrl());
  }
}
