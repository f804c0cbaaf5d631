/*
 * Logs in a user with two kinds of role, makes the device able to authenticate by biometrics, and
 * opens settings from the menu. rowTitles and row find a settings row by its title. Tapping the
 * fingerprint row turns the stored flag from false to true. Tapping the role change row starts the
 * role choice with is_School false.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * The settings screen of a user with two kinds of role: the role change row opens the role
 * choice, the fingerprint switch stores the choice.
 */
@RunWith(StartRunner.class)
public class SettingsJobTest {

    /**
     * Reads only rows the RecyclerView has laid out as children, so rows off screen are left out;
     * each row needs a TextView with id title.
     */
    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static View row(RecyclerView list, String title) {
        // A missing title gives indexOf -1; getChildAt(-1) returns null, which tap reports as not
        // shown.
        return list.getChildAt(rowTitles(list).indexOf(title));
    }

    @Test
    public void rowsChangeTheRoleAndTurnFingerprintLogInOn() {
        FragmentActivity home = MenuJobTest.home("1600000001", "Staff@123");
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // Set after log in, which turned biometrics off, and before settings opens, so the
        // settings screen finds a device that can authenticate.
        biometric.setCanAuthenticate(true);
        StartHost.tap(MenuJobTest.item(MenuJobTest.openMenu(home).getView(), "الإعدادات"));
        SettingsActivity_ settings = StartHost.open(StartHost.awaitStarted(home));
        RecyclerView list = settings.findViewById(R.id.recycler_set);
        assertEquals("الإعدادات", ((TextView) settings.findViewById(R.id.titlebar_textview)).getText().toString());
        // Exactly two rows for this user, the role change and fingerprint rows tapped below.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(new SessionPrefs(settings).isFingerPrint());

        StartHost.tap(row(list, "استخدام البصمه لتسجيل الدخول"));
        assertTrue(new SessionPrefs(settings).isFingerPrint());

        StartHost.tap(row(list, "تغيير الدور"));
        Intent opened = StartHost.awaitStarted(settings);
        assertEquals(ChangeRoleAndSchoolActivity_.class.getName(), opened.getComponent().getClassName());
        // The default of true makes a missing extra fail, so the extra must be present and false.
        assertFalse(opened.getBooleanExtra("is_School", true));
    }
}
