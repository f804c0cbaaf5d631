/*
 * Handles clicks on the update snackbar's action by telling the updater's AppUpdateManager to
 * complete the downloaded update.
 */
package app.ui;

import android.view.View;

class SnackbarActionListener implements View.OnClickListener{
  final InAppUpdater updater;
   SnackbarActionListener(InAppUpdater inAppUpdater) {
        this.updater=inAppUpdater;
    }
    @Override
    public void onClick(View view) {
        updater.installManager.completeUpdate();
    }
}
