/*
 * Click handler for a row's delete button. It asks the row to report its position for removal.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final row_add_image_list_ row;

    DeleteClickListener(row_add_image_list_ row_add_image_list_) {
        row = row_add_image_list_;
    }

    @Override
    public void onClick(View view) {
        row.deleteItem();
    }
}
