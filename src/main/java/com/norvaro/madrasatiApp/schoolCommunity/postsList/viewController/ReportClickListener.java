package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

/**
 * Forwards a tap on the report button to the row's reportPost.
 */
class ReportClickListener implements View.OnClickListener {
    final row_post_item_ item;

    ReportClickListener(row_post_item_ item) {
        super();
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.item.reportPost();
    }
}
