/*
 * Click listener for a whole search-result row; toggleChecked() flips the row's checkbox, which
 * then fires the row's check listener.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class UserRowClickListener implements View.OnClickListener {
    final row_msg_user_ row;

    UserRowClickListener(row_msg_user_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row  .toggleChecked();
    }
}
