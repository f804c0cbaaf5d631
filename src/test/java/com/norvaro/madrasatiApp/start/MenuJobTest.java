/*
 * Drives each role's home side menu through StartHost. home logs in and, when the log in leads to
 * the role and school choice, taps that screen's first row before opening whatever comes next.
 * openMenu taps the menu icon and draws frames until the drawer is open on the right. item
 * searches the menu's views for a title. The tests compare each role's listed texts and check that
 * an item either swaps the home's content fragment or starts another activity. home, openMenu and
 * item are also called by the other job tests in this package.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.menu.MenuAppFragment_;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Each role's home holds the side menu; the home's menu icon opens it, it lists that role's
 * items, and an item opens its screen (on the home, or as an activity).
 */
@RunWith(StartRunner.class)
public class MenuJobTest {

    /** Logs in and opens the role's home; a user of several roles or schools takes the first one offered. */
    static FragmentActivity home(String userName, String password) {
        Intent next = StartHost.logIn(userName, password);
        // A user with several roles or schools is sent to the choice screen instead of a home;
        // taking its first row means home always ends by opening a home screen.
        if (ChangeRoleAndSchoolActivity_.class.getName().equals(next.getComponent().getClassName())) {
            ChangeRoleAndSchoolActivity_ choice = StartHost.open(next);
            RecyclerView roles = choice.findViewById(R.id.rv_roles);
            // getChildAt(0) is the first row the RecyclerView has laid out, not necessarily a
            // particular role.
            StartHost.tap(roles.getChildAt(0).findViewById(R.id.btn_item));
            next = StartHost.awaitStarted(choice);
        }
        return StartHost.open(next);
    }

    /** Opens the home's side menu with its menu icon and returns the menu. */
    public static MenuAppFragment_ openMenu(FragmentActivity home) {
        StartHost.tap(home.findViewById(R.id.menuicon));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer slides one step per drawn frame, so idling the looper alone would leave it
        // closed; frames are drawn until isDrawerOpen holds on the right edge.
        StartHost.drawFramesUntil(home, () -> drawer.isDrawerOpen(Gravity.RIGHT));
        // The menu is whatever fragment occupies side_menu, cast to the generated MenuAppFragment_
        // type.
        return (MenuAppFragment_) home.getSupportFragmentManager().findFragmentById(R.id.side_menu);
    }

    /**
     * Depth-first search for a TextView whose whole text equals title, returning its parent as the
     * tappable row; the first match in child order wins. It returns null when nothing matches, and
     * tap then fails with "not shown: null". Unlike StartHost.findText, it neither trims text nor
     * skips hidden views.
     */
    public static View item(View menu, String title) {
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

    /**
     * Each call logs in afresh and returns the trimmed texts of the visible views in that home's
     * menu.
     */
    private List<String> menuOf(String userName, String password) {
        return StartHost.visibleTexts(openMenu(home(userName, password)).getView());
    }

    @Test
    public void eachRoleHasItsItems() {
        assertTrue(menuOf("1100000001", "Student@123").containsAll(Arrays.asList(
                "الإختبارات المركزية", "غرفة المعلمين", "المجتمع المدرسي", "التقارير والمكافآت", "للدعم الفني", "الإعدادات", "تسجيل الخروج",
                "سالم أحمد القحطاني", "الأول المتوسط - 1")));
        assertTrue(menuOf("1200000001", "Teacher@123").containsAll(Arrays.asList(
                "استفسارات الطلاب", "الفصل", "المجتمع المدرسي", "الإعدادات", "تسجيل الخروج", "معلم")));
        assertTrue(menuOf("1400000001", "Parent@123").containsAll(Arrays.asList(
                "الرئيسية", "التقويم", "الإعدادات", "تسجيل الخروج", "ولي أمر")));
        assertTrue(menuOf("1300000001", "Principal@123").containsAll(Arrays.asList(
                "الجدول المدرسي", "نادي القراءة", "قيمنا", "الإعدادات", "تسجيل الخروج", "قائد مدرسة")));
        List<String> supervisor = menuOf("1500000001", "Supervisor@123");
        assertTrue(supervisor.containsAll(Arrays.asList("المدارس", "للدعم الفني", "الإعدادات", "تسجيل الخروج", "مشرف")));
        // containsAll only proves items are present; this checks that one item the student's menu
        // lists is absent for the supervisor.
        assertFalse(supervisor.contains("غرفة المعلمين"));
    }

    @Test
    public void studentsAdsItemShowsTheAdsOnTheHome() {
        FragmentActivity home = home("1100000001", "Student@123");
        MenuAppFragment_ menu = openMenu(home);

        // The ads item keeps the user on the home; instead of starting an activity, it replaces
        // the fragment in content_frame.
        StartHost.tap(item(menu.getView(), "الإعلانات"));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Both conditions are polled while frames are drawn, since the drawer's closing slide
        // advances only as frames draw.
        StartHost.drawFramesUntil(home, () -> !drawer.isDrawerVisible(Gravity.RIGHT)
                && home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AdvertisingFragment);
        Fragment ads = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The text is polled, up to 15 seconds with the looper running, because it may appear only
        // after the fragment's request answers.
        StartHost.waitFor(() -> StartHost.visibleTexts(ads.getView()).contains("بدء التسجيل في النشاط الصيفي"));
    }

    @Test
    public void parentsSettingsItemOpensSettings() {
        FragmentActivity home = home("1400000001", "Parent@123");
        MenuAppFragment_ menu = openMenu(home);

        StartHost.tap(item(menu.getView(), "الإعدادات"));

        // Unlike the ads item, settings leaves the home and starts SettingsActivity_.
        assertEquals(SettingsActivity_.class.getName(), StartHost.awaitStarted(home).getComponent().getClassName());
    }
}
