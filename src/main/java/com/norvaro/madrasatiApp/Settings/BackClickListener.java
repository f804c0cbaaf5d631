/*
 * Forwards a click on any view it is attached to into the settings screen's goBack, which runs the
 * inherited back-press handling.
 */
package com.norvaro.madrasatiApp.Settings;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingsActivity_ activity;

    BackClickListener(SettingsActivity_ activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.goBack();

    }
}
