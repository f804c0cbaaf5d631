package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.SplashActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * J5: fingerprint log in: turned on in settings after a log in, then, logged out, the log-in
 * screen offers it and a recognised finger logs in with the remembered account.
 */
@RunWith(StartRunner.class)
public class FingerprintJobTest {

    @Test
    public void fingerprintTurnedOnInSettingsLogsInAgain() {
        StartHost.logIn("1100000001", "Student@123");
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);
        SettingsActivity_ settings = StartHost.open(SettingsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        RecyclerView rows = settings.findViewById(R.id.recycler_set);
        StartHost.tap(SettingsJobTest.row(rows, "استخدام البصمه لتسجيل الدخول"));
        settings.logout();
        assertEquals(SplashActivity.class.getName(), StartHost.awaitStarted(settings).getComponent().getClassName());

        NewLoginActivity_ logIn = StartHost.open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        View fingerprint = logIn.findViewById(R.id.ib_fingerPrint);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        StartHost.tap(fingerprint);
        StartHost.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(HomeActivity_.class.getName(), StartHost.awaitStarted(logIn).getComponent().getClassName());
        assertTrue(new SessionPrefs(logIn).isFingerPrint());
        assertEquals("R0004", new SessionPrefs(logIn).getRoleType());
    }
}
