/*
 * Click handler for a row's root view. It asks the row to open its attachment.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final row_add_image_list_ row;

    ItemClickListener(row_add_image_list_ row_add_image_list_) {
        row = row_add_image_list_;
    }

    @Override
    public void onClick(View view) {
        row.openAttachment();
    }
}
