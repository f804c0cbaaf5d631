package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

// Opens the post's attached file from its path or URL
class FileOpenClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final File file;

    FileOpenClickListener(PostDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // The raw path or URL is passed here without com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl, unlike the download
        // path.
        AppUtils.openUrl(activity, file.getPathOrUrl());
    }
}
