package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.menu.MenuAppFragment_;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * J9: the side menu of each role lists that role's items, and an item opens its screen (here
 * the settings item). The menu is shown on top of a screen of the app, as the homes show it.
 */
@RunWith(StartRunner.class)
public class MenuJobTest {

    /** Logs in; a user of several roles or schools takes the first one offered. */
    static void logInAs(String userName, String password) {
        Intent next = StartHost.logIn(userName, password);
        if (ChangeRoleAndSchoolActivity_.class.getName().equals(next.getComponent().getClassName())) {
            ChangeRoleAndSchoolActivity_ choice = StartHost.open(next);
            RecyclerView roles = choice.findViewById(R.id.rv_roles);
            roles.getChildAt(0).findViewById(R.id.btn_item).performClick();
            StartHost.awaitStarted(choice);
        }
    }

    /** Shows the menu over the settings screen and returns it. */
    static MenuAppFragment_ showMenu(SettingsActivity_ host) {
        MenuAppFragment_ menu = new MenuAppFragment_();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        StartHost.waitFor(() -> true);
        return menu;
    }

    static View item(View menu, String title) {
        if (menu instanceof TextView && title.equals(((TextView) menu).getText().toString())) {
            return (View) menu.getParent();
        }
        if (menu instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) menu).getChildCount(); i++) {
                View found = item(((ViewGroup) menu).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<String> menuOf(String userName, String password) {
        logInAs(userName, password);
        SettingsActivity_ host = StartHost.open(SettingsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        return StartHost.visibleTexts(showMenu(host).getView());
    }

    @Test
    public void eachRoleHasItsItems() {
        assertTrue(menuOf("1100000001", "Student@123").containsAll(Arrays.asList(
                "الإختبارات المركزية", "غرفة المعلمين", "التقارير والمكافآت", "للدعم الفني", "الإعدادات", "تسجيل الخروج",
                "سالم أحمد القحطاني", "الأول المتوسط - 1")));
        assertTrue(menuOf("1200000001", "Teacher@123").containsAll(Arrays.asList(
                "استفسارات الطلاب", "الفصل", "الإعدادات", "تسجيل الخروج", "معلم")));
        assertTrue(menuOf("1400000001", "Parent@123").containsAll(Arrays.asList(
                "الرئيسية", "التقويم", "الإعدادات", "تسجيل الخروج", "ولي أمر")));
        assertTrue(menuOf("1300000001", "Principal@123").containsAll(Arrays.asList(
                "الجدول المدرسي", "نادي القراءة", "قيمنا", "الإعدادات", "تسجيل الخروج", "قائد مدرسة")));
        List<String> supervisor = menuOf("1500000001", "Supervisor@123");
        assertTrue(supervisor.containsAll(Arrays.asList("المدارس", "للدعم الفني", "الإعدادات", "تسجيل الخروج", "مشرف")));
        assertFalse(supervisor.contains("غرفة المعلمين"));
    }

    @Test
    public void settingsItemOpensSettings() {
        logInAs("1100000001", "Student@123");
        SettingsActivity_ host = StartHost.open(SettingsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        MenuAppFragment_ menu = showMenu(host);

        item(menu.getView(), "الإعدادات").performClick();

        assertEquals(SettingsActivity_.class.getName(), StartHost.awaitStarted(host).getComponent().getClassName());
    }
}
