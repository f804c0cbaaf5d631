package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Microsoft sign-in: the sign-in stand-in answers for the device's account, the screen reads
 * the account's profile and logs in to the API with its tenant and object ids; the supervisor of
 * two schools is asked for the school.
 */
@RunWith(StartRunner.class)
public class MicrosoftSignInJobTest {

    @Test
    public void signedInAccountLogsInToTheApi() {
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(false);
        NewLoginActivity_ screen = StartHost.open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        StartHost.server().store().credentialCipher(screen.cryptoKey, screen.cryptoIv);
        StartHost.waitFor(() -> screen.msalApp != null);

        StartHost.tap(screen.findViewById(R.id.btn_login_by_microsoft));

        Intent next = StartHost.awaitStarted(screen);
        assertEquals(ChangeRoleAndSchoolActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_School", false));
        SessionPrefs session = new SessionPrefs(screen);
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("R0045", session.getRoleType());
        assertEquals("majed.supervisor@school.example", session.getLastLoginMail());
    }
}
