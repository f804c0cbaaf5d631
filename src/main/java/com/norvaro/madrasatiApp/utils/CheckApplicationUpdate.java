/*
 * Runs the Play Core in-app update flow for an activity. The constructor stores the activity and
 * the snackbar anchor view, then immediately asks the update manager for update info. When an
 * update is available, an immediate update flow starts under REQ_CODE_VERSION_UPDATE.
 * checkNewAppVersionState asks again and starts the immediate flow with whatever info comes back.
 * The install-state listener reacts only to a finished download: it shows a persistent snackbar
 * whose action completes the install, then unregisters itself.
 */
package com.norvaro.madrasatiApp.utils;

import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class CheckApplicationUpdate {

    /**
     * Request code passed with every update flow, so the activity can recognise the flow's result
     * in its activity-result handling.
     */
    public static final int REQ_CODE_VERSION_UPDATE = 530;
    BaseActivity baseActivity;
    View main_layout;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager appUpdateManager;

    public CheckApplicationUpdate(BaseActivity baseActivity, View main_net_layout) {
        this.baseActivity = baseActivity;
        this.main_layout = main_net_layout;
        checkForAppUpdate();
    }

    private void checkForAppUpdate() {
        // Both the manager and the listener are set here, from the constructor, so the other
        // methods depend on construction having run.
        appUpdateManager = AppUpdateManagerFactory.create(baseActivity);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdateAndUnregister();
            }
        };

        // The info query is asynchronous and only success is handled, so a failed query starts no
        // flow.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                //Then request the update
                startAppUpdateImmediate(appUpdateInfo);
            }
        });

    }

    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            // A SendIntentException is only printed; no retry or fallback follows.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, baseActivity, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            // The flexible variant also unregisters the install listener when the flow can't
            // start.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, baseActivity, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    private void popupSnackbarForCompleteUpdateAndUnregister() {
        // LENGTH_INDEFINITE keeps the snackbar up until the user taps the action or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(main_layout, "تم تنزيل التحديث الجديد للتطبيق", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("تحديث الان", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // completeUpdate asks Play Core to install the downloaded update.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(baseActivity.getResources().getColor(R.color.colorPrimary));
        snackbar.show();

        // Unregistering right after showing the snackbar keeps later DOWNLOADED events from
        // showing it again.
        unregisterInstallStateUpdListener();
    }


    public void checkNewAppVersionState() {
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> startAppUpdateImmediate(appUpdateInfo));
    }

    public void unregisterInstallStateUpdListener() {
        // Does nothing when the manager or the listener is null, so it can be called at any point
        // after construction.
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

}
