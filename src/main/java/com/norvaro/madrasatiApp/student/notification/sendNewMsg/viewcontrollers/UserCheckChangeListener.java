package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.widget.CompoundButton;

/**
 * Passes each check change and the row's current User to the picker activity. The row's context
 * must be a SelectSenderActivity.
 */
class UserCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SearchUserRow row;

    UserCheckChangeListener(SearchUserRow row) {
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        ((SelectSenderActivity) row.getContext()).toggleUser(isChecked, row.selectedUser);
    }
}
