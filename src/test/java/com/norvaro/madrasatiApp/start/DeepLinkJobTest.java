/*
 * Opens the app's deep-link screen with a view intent for its custom scheme, then checks that it
 * starts the splash with the clear-top flag and finishes itself. It also checks that the package
 * manager resolves the same link to that screen.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.norvaro.madrasatiApp.LoginNew.DeepLink_;
import com.norvaro.madrasatiApp.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A link to the app restarts it through the splash. */
@RunWith(StartRunner.class)
public class DeepLinkJobTest {

    @Test
    public void linkRestartsThroughTheSplash() {
        // The package is set so that resolveActivity at the end only matches the app's own
        // activities; this implicit intent is kept unchanged for that lookup.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("madrasati://open"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A copy with an explicit class is launched, so the launch alone does not prove that the
        // manifest routes the link here.
        DeepLink_ screen = StartHost.open(new Intent(link).setClass(RuntimeEnvironment.getApplication(), DeepLink_.class));

        Intent restarted = StartHost.awaitStarted(screen);
        assertEquals(SplashActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue((restarted.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        // Resolving the original implicit intent checks the manifest's intent filter, which the
        // explicit launch above skipped.
        assertEquals(DeepLink_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
    }
}
