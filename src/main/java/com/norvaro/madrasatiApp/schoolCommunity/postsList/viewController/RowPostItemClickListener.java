package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

/**
 * Forwards any click on the attached view to the row's onRowClick.
 */
class RowPostItemClickListener implements View.OnClickListener {
    final row_post_item_ item;

    RowPostItemClickListener(row_post_item_ item) {
        super();
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.item.onRowClick();
    }
}
