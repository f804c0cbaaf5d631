/*
 * Logs in through MenuJobTest's helper and makes the shadow biometric manager report that it can
 * authenticate. It then turns on the fingerprint row in settings and logs out through the menu.
 * After waiting past the splash, it taps the log-in screen's fingerprint button and completes the
 * shadowed prompt. The steps must run in this order: the setting is turned on while logged in, and
 * the button is only checked on the log-in screen opened afterwards.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.SplashActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Fingerprint log in: turned on in settings after a log in, then, logged out, the log-in
 * screen offers it and a recognised finger logs in with the remembered account.
 */
@RunWith(StartRunner.class)
public class FingerprintJobTest {

    @Test
    public void fingerprintTurnedOnInSettingsLogsInAgain() {
        FragmentActivity home = MenuJobTest.home("1100000001", "Student@123");
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // This is set before the log-in screen opens, because the screen decides the fingerprint
        // button's visibility from it (LogInJobTest sets it false and gets GONE).
        biometric.setCanAuthenticate(true);
        StartHost.tap(MenuJobTest.item(MenuJobTest.openMenu(home).getView(), "الإعدادات"));
        SettingsActivity_ settings = StartHost.open(StartHost.awaitStarted(home));
        RecyclerView rows = settings.findViewById(R.id.recycler_set);
        StartHost.tap(SettingsJobTest.row(rows, "استخدام البصمه لتسجيل الدخول"));
        StartHost.tap(settings.findViewById(R.id.ic_back));
        StartHost.tap(MenuJobTest.item(MenuJobTest.openMenu(home).getView(), "تسجيل الخروج"));
        SplashActivity splash = StartHost.open(StartHost.awaitStarted(home));
        // Moves the main looper's clock three seconds ahead so the splash's timed step starts the
        // log-in screen that awaitStarted then reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        NewLoginActivity_ logIn = StartHost.open(StartHost.awaitStarted(splash));
        View fingerprint = logIn.findViewById(R.id.ib_fingerPrint);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        StartHost.tap(fingerprint);
        // The prompt appears asynchronously after the tap, and
        // authenticateCurrentSessionSuccessfully needs a current prompt to act on.
        StartHost.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(HomeActivity_.class.getName(), StartHost.awaitStarted(logIn).getComponent().getClassName());
        // The fingerprint flag set in settings is expected to outlast the log out, along with the
        // role type of the remembered account.
        assertTrue(new SessionPrefs(logIn).isFingerPrint());
        assertEquals("R0004", new SessionPrefs(logIn).getRoleType());
    }
}
