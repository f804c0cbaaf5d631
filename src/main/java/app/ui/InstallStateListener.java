/*
 * Listens for Play Core install-state updates on behalf of one InAppUpdater. It reacts only to the
 * DOWNLOADED status, asking the updater to show its install snackbar, and ignores every other
 * status.
 */
package app.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

class InstallStateListener implements InstallStateUpdatedListener {
    final InAppUpdater updater;

    InstallStateListener(InAppUpdater inAppUpdater) {
       updater=inAppUpdater;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {

            updater.showUpdateSnackbar();
        }
    }
}
