/*
 * Runs the username-and-password form against the test server. setUp reports no biometric
 * capability, opens the start screen, checks that the fingerprint button is hidden, and opens the
 * form through the Noor button. Each test fills both fields through submit and then reads the
 * outcome from one of four places: the field's error, the latest SweetAlertDialog, SessionPrefs,
 * or the next started intent.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.LoginNew.NoorLoginActivity;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log in with user name and password (the Noor form on BaseLoginActivity): an empty field is
 * refused on the device, a wrong password gets the server's message, a good one stores the
 * session and opens the role's home; an account with no role of the app is refused, and an
 * expired session is renewed with the remembered log in.
 */
@RunWith(StartRunner.class)
public class LogInJobTest {
    /**
     * Each test gets a fresh form from setUp, and every submission goes to it.
     */
    private NoorLoginActivity screen;

    @Before
    public void setUp() {
        ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(false);
        NewLoginActivity_ start = StartHost.open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        // a phone that cannot authenticate by fingerprint is offered no fingerprint button
        assertEquals(View.GONE, start.findViewById(R.id.ib_fingerPrint).getVisibility());
        StartHost.tap(start.findViewById(R.id.btn_login_by_noor));
        screen = StartHost.open(StartHost.awaitStarted(start));
        // This must run after the form opens, because the key and IV come from that instance. The
        // server's store is given the same cipher values the form uses for credentials.
        StartHost.server().store().credentialCipher(screen.cryptoKey, screen.cryptoIv);
    }

    /**
     * Sets the text directly instead of typing, then taps the sign-in button, so validation and
     * the request both start from the tap.
     */
    private void submit(String userName, String password) {
        ((EditText) screen.findViewById(R.id.email)).setText(userName);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        StartHost.tap(screen.findViewById(R.id.email_sign_in_button));
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This gives null unless the latest dialog is a showing SweetAlertDialog, so the waitFor
        // calls keep polling until the server's message is actually on screen.
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getContentText() : null;
    }

    @Test
    public void emptyUserNameIsRefusedOnTheDevice() {
        submit("", "Student@123");
        StartHost.waitFor(() -> true);

        assertEquals("حقل اجباري", String.valueOf(((EditText) screen.findViewById(R.id.email)).getError()));
        // An empty access token means that no session was stored.
        assertTrue(new SessionPrefs(screen).getAccessToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submit("1100000001", "Wrong@123");
        StartHost.waitFor(() -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(shownMessage()));

        assertTrue(new SessionPrefs(screen).getAccessToken().isEmpty());
    }

    @Test
    public void goodPasswordStoresTheSessionAndOpensTheRolesHome() {
        submit("1100000001", "Student@123");

        // The prefs are read only after home has been started, by which point the log in has
        // written the session.
        assertEquals(HomeActivity_.class.getName(), StartHost.awaitStarted(screen).getComponent().getClassName());
        SessionPrefs session = new SessionPrefs(screen);
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("R0004", session.getRoleType());
        assertEquals("سالم أحمد القحطاني", session.getFullName());
    }

    @Test
    public void accountWithoutAnAppRoleIsRefused() {
        submit("1700000001", "Admin@123");
        StartHost.waitFor(() -> "لا تمتلك صلاحيات الدخول للتطبيق".equals(shownMessage()));

        // Being refused must not start any screen.
        assertEquals(null, StartHost.nextStarted(screen));
    }

    @Test
    public void expiredSessionIsRenewedWithTheRememberedLogIn() {
        submit("1100000001", "Student@123");
        Intent home = StartHost.awaitStarted(screen);
        // The stored token is captured first, so the later check can tell a renewed token from
        // this one.
        String expired = new SessionPrefs(screen).getAccessToken();
        // After the server marks this session expired, home's first authenticated request fails
        // with the old token.
        StartHost.server().store().session(expired).expire();

        // Opening home sends requests with the expired token, which starts the renewal.
        Activity next = StartHost.open(home);

        // Polls until a non-empty token different from the expired one is stored, meaning the
        // remembered credentials logged in again.
        StartHost.waitFor(() -> {
            String token = new SessionPrefs(next).getAccessToken();
            return !token.isEmpty() && !token.equals(expired);
        });
        // The renewed session keeps the same role type that the first log in stored.
        assertEquals("R0004", new SessionPrefs(next).getRoleType());
    }
}
