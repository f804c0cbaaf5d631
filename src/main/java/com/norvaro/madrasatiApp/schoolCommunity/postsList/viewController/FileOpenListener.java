/*
 * Click handler for a link-attachment button. It opens the file's path or URL as stored, through
 * common.AppUtils.openUrl with the row's context, and does not first make it absolute as the
 * download path does.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

class FileOpenListener implements View.OnClickListener {

    final PostItemView postItem;
    final File file;

    FileOpenListener(PostItemView postItemView, File file) {
        this.postItem = postItemView;
        this.file = file;
    }

    @Override
    public void onClick(View v) {

        AppUtils.openUrl(postItem.getContext(), file.getPathOrUrl());
    }
}
