package com.norvaro.madrasatiApp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone the tests stand for, set before each test (StartRunner, in the test's sandbox): starting
 * an activity that no app declares fails, as on a phone (so the app's manifest must declare every
 * screen it starts), a web browser opens http and https links, and the system's share sheet
 * (the chooser) opens.
 */
public final class StartDevice {
    private StartDevice() {
    }

    public static void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        links.addDataScheme("https");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, links);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter share = new IntentFilter(Intent.ACTION_CHOOSER);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(chooser, share);
    }
}
