/*
 * Plain stand-in for Play Core in-app update (com.google.android.play:core): the app store cannot
 * run here, so it always answers that no update is available. Only the members this app calls.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    /** Answers that no update is available. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Starts nothing, as no update is ever available; returns false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }

    /** No download ever runs here, so the listener is never called. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }
}
