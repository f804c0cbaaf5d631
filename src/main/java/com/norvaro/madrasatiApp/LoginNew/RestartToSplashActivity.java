/*
 * Sends the app back to SplashActivity with CLEAR_TOP, then finishAffinity closes this activity
 * and those below it in the task.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.SplashActivity;

public class RestartToSplashActivity extends BaseActivity {
    public void afterViews() {
        Intent refresh = new Intent(this, SplashActivity.class);
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(refresh);
        finishAffinity();
    }
}
