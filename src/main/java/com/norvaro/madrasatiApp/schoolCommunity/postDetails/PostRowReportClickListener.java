/*
 * Forwards a tap on a comment row's report button to that row's onFlagClicked handler.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

class PostRowReportClickListener implements View.OnClickListener {
    final row_post_comment_ row;

    PostRowReportClickListener(row_post_comment_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        row.onFlagClicked();
    }
}
