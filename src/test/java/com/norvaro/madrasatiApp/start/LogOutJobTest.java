/*
 * Logs in as a student, opens the side menu and taps its log out item. It then checks three
 * things: the home starts the splash and finishes, the stored access token is empty while the last
 * log in id survives, and the splash, once its delayed step has run, starts the log in screen.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.SplashActivity;
import com.norvaro.madrasatiApp.menu.MenuAppFragment_;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The menu's log out item clears the session, keeps the remembered log in, and the splash then opens log in. */
@RunWith(StartRunner.class)
public class LogOutJobTest {

    @Test
    public void logOutClearsTheSessionAndReturnsToLogIn() {
        FragmentActivity host = MenuJobTest.home("1100000001", "Student@123");
        MenuAppFragment_ menu = MenuJobTest.openMenu(host);

        StartHost.tap(MenuJobTest.item(menu.getView(), "تسجيل الخروج"));

        // awaitStarted runs the main looper for up to 15 seconds until the home has started an
        // activity, and fails if it never does.
        Intent restart = StartHost.awaitStarted(host);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(host.isFinishing());
        SessionPrefs session = new SessionPrefs(host);
        assertTrue(session.getAccessToken().isEmpty());
        assertEquals("1100000001", session.getLastLoginId());

        SplashActivity splash = StartHost.open(restart);
        // Idling the main looper for 3 seconds of device time runs the splash's delayed posts, as
        // SplashJobTest does, before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(NewLoginActivity_.class.getName(), StartHost.awaitStarted(splash).getComponent().getClassName());
    }
}
