/*
 * Runs a Google Play in-app update for one activity. The constructor creates the AppUpdateManager
 * and registers an InstallStateListener. When update info arrives with an update available, it
 * starts the immediate update flow. When a download finishes, the listener calls
 * showUpdateSnackbar, which shows an indefinite snackbar on the anchor view and unregisters the
 * listener. The snackbar's action, SnackbarActionListener, calls completeUpdate on this same
 * manager. checkForUpdate asks for update info again and passes whatever comes back straight to
 * startImmediateUpdate.
 */
package app.ui;

import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import droidninja.filepicker.R;

public class InAppUpdater {
    private InstallStateUpdatedListener installListener;
    /**
     * Package-visible so that SnackbarActionListener can reach it and call completeUpdate;
     * initManager sets it during construction.
     */
    AppUpdateManager installManager;

    View anchorView;

    BaseActivity activity;

    public InAppUpdater(BaseActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        initManager();
    }

    private void initManager() {
        installManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> appUpdateInfoTask = installManager.getAppUpdateInfo();

        // Create a listener to track install state updates.
        installListener = new InstallStateListener(this);
        installManager.registerListener(installListener);
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startImmediateUpdate(appUpdateInfo);
            }
        });
    }

    final void showUpdateSnackbar() {
        Snackbar snack = Snackbar.make(anchorView,
                "تم تنزيل التحديث الجديد للتطبيق",
                Snackbar.LENGTH_INDEFINITE);
        snack.setAction("تحديث الان", new SnackbarActionListener(this));
        snack.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
        snack.show();
        // Unregistering here means a later DOWNLOADED state does not stack a second snackbar on
        // top of this one.
        unregisterListener();
    }


    public void unregisterListener() {

        if (installManager != null && installListener != null) {
            installManager.unregisterListener(installListener);
        }
    }

    public void checkForUpdate() {
        installManager.getAppUpdateInfo().addOnSuccessListener(this::startImmediateUpdate);
    }

    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // 530 is the request code, so the activity receives the result of the update flow in
            // onActivityResult under that code.
            installManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    530);
        } catch (IntentSender.SendIntentException e) {
            // If the flow cannot be launched, the exception is printed and the method returns
            // normally.
            e.printStackTrace();
        }
    }
}
