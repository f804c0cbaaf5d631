/*
 * Writes a session through UserData, clears it with deleteAccessToke, then rereads through a new
 * UserData so the stored values are checked. The token and full name become empty strings, while
 * the last log in id and fingerprint flag keep their values.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvaro.madrasatiApp.common.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Log out rests on UserData.deleteAccessToke: the session goes, the remembered log in stays. */
@RunWith(StartRunner.class)
@Config(application = Application.class)
public class SessionClearTest {

    @Test
    public void clearingTheSessionKeepsRememberedLogin() {
        UserData data = new UserData(RuntimeEnvironment.getApplication());
        data.SaveAcceessToken("token-1");
        data.SaveRoleId("R0004");
        data.SaveFullName("طالب");
        data.setLastLoginId("1100000001");
        data.setFingerPrint(true);

        // The clear must report true before the stored values are examined.
        assertTrue(data.deleteAccessToke());

        UserData reread = new UserData(RuntimeEnvironment.getApplication());
        assertEquals("", reread.getAcceessToken());
        assertEquals("", reread.getFullName());
        assertEquals("1100000001", reread.getLastLoginId());
        assertTrue(reread.isFingerPrint());
    }
}
