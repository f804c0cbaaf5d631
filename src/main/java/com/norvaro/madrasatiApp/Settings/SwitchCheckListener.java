/*
 * Saves each checked-state change of a row's fingerprint switch to that row's SessionPrefs, read
 * at the moment of the change.
 */
package com.norvaro.madrasatiApp.Settings;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsRowView row;

    SwitchCheckListener(SettingsRowView row) {

        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        row.session.setFingerPrint(isChecked);

    }
}
