/*
 * Builds SplashActivity over a session the test sets through SessionPrefs, idles the main looper
 * for 3 seconds of device time, and reads the activity it started. With no token it starts log in.
 * With a token and two saved roles but no chosen role it starts the role choice. With a token and
 * a stored role id and type it starts the student home. With ShadowRootBeer reporting rooted, the
 * splash finishes and starts nothing.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.SplashActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The splash routes by the stored session, after its delay; a rooted device gets no screen. */
@RunWith(StartRunner.class)
public class SplashJobTest {
    private SessionPrefs session;

    @Before
    public void setUp() {
        // Starting the server also sets madrasati.api, so any request the splash makes goes to it.
        StartHost.server();
        session = new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // rooted is a static field shared by all tests in the JVM, so it is reset after each one;
        // otherwise a later splash would see a rooted device.
        ShadowRootBeer.rooted = false;
    }

    private Intent routed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the looper clock by 3 seconds and runs the posts due within it,
        // including the splash's delayed routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return StartHost.awaitStarted(splash);
    }

    @Test
    public void withoutTokenOpensLogIn() {
        assertEquals(NewLoginActivity_.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void tokenAndRolesWithoutChoiceOpenRoleChoice() {
        session.setAccessToken("token");
        MyInfoModel info = new MyInfoModel();
        List<MyInfoModel.roles> roles = new ArrayList<>();
        // Two roles built as MyInfoModel inner-class instances with no fields set; only their
        // count matters, and no role id is stored.
        roles.add(info.new roles());
        roles.add(info.new roles());
        session.saveRoles(roles);

        assertEquals(ChangeRoleAndSchoolActivity_.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void tokenAndStudentRoleOpenStudentHome() {
        session.setAccessToken("token");
        session.setRoleId("4");
        session.setRoleType("R0004");

        assertEquals(HomeActivity_.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceGetsNoScreen() {
        ShadowRootBeer.rooted = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(splash.isFinishing());
        // nextStarted is read once without waiting; null shows the splash started nothing even
        // after its delay ran.
        assertNull(StartHost.nextStarted(splash));
    }
}
