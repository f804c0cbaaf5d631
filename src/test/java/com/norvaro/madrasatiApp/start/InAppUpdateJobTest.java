/*
 * Builds the log-in screen through setup, then pauses and resumes it so its resume-time update
 * check runs a second time. It also constructs CheckApplicationUpdate directly and feeds the
 * screen a cancelled result for request code 530. Finally it asserts that the screen stays open,
 * that nothing was started, and that the Noor button still leads on.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.utils.CheckApplicationUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The in-app update check (the log-in screen's InAppUpdater on every resume, and
 * CheckApplicationUpdate) asks the store stand-in, which has no update, and the app goes on.
 */
@RunWith(StartRunner.class)
public class InAppUpdateJobTest {

    @Test
    public void updateCheckLetsTheAppGoOn() {
        ActivityController<NewLoginActivity_> controller = Robolectric.buildActivity(NewLoginActivity_.class,
                NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup();
        NewLoginActivity_ screen = controller.get();
        // setup already ran one onResume; this pause and resume runs the resume-time check again
        // on the same instance.
        controller.pause().resume();
        new CheckApplicationUpdate(screen, screen.findViewById(R.id.main_layout));
        // The cancelled result comes with null data, so the screen must cope with a result that
        // carries no intent.
        screen.onActivityResult(530, Activity.RESULT_CANCELED, null);
        StartHost.waitFor(() -> true);

        assertFalse(screen.isFinishing());
        // Neither the update checks nor the cancelled result may start another screen; a null here
        // means nothing was started.
        assertNull(StartHost.nextStarted(screen));
        StartHost.tap(screen.findViewById(R.id.btn_login_by_noor));
        assertEquals(LoginByNoorAccountActivity_.class.getName(), StartHost.awaitStarted(screen).getComponent().getClassName());
    }
}
