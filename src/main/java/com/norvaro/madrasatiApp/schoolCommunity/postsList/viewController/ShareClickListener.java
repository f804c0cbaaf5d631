/*
 * Click handler that passes a tap to the row's sharePost, which opens the share dialog for that
 * row's post.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final row_post_item_ postItem;

    ShareClickListener(row_post_item_ itemView) {
        this.postItem = itemView;
    }

    @Override
    public void onClick(View v) {

        postItem.sharePost();
    }
}
