/*
 * Delete-button click listener: the row's removeUser() drops that row's user from the sending
 * activity's selection and redraws the list.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class DeleteUserClickListener implements View.OnClickListener {
    final row_msg_select_user_ row;

    DeleteUserClickListener(row_msg_select_user_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.removeUser();
    }
}
