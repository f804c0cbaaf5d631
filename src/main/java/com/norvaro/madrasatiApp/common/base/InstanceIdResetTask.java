package com.norvaro.madrasatiApp.common.base;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

/** Deletes the Firebase instance id; run on a background thread. */
class InstanceIdResetTask implements Runnable {
    final BaseActivity activity;

    InstanceIdResetTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {e.printStackTrace();}
    }
}
