/*
 * Stores the Firebase instance token and instance id on the login activity when the request
 * succeeds. Failures are not handled here, so in that case these fields are not written by this
 * class.
 */
package com.norvaro.madrasatiApp.LoginNew;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class LoginTokenListener implements OnSuccessListener<InstanceIdResult> {
    final BaseLoginActivity loginActivity;

    LoginTokenListener(BaseLoginActivity loginActivity) {

        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        loginActivity.token = instanceIdResult.getToken();
        loginActivity.deviceUuid = instanceIdResult.getId();
    }
}
