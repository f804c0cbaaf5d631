package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.menu.MenuAppFragment_;
import com.norvaro.madrasatiApp.utils.BaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home's Office icon, the menu's support and central exams items, and a Teams link, open their pages. */
@RunWith(StartRunner.class)
public class OutsideLinksJobTest {

    private static void assertOpens(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void menuLinksOpenTheirPages() {
        FragmentActivity home = MenuJobTest.home("1100000001", "Student@123");
        StartHost.tap(home.findViewById(R.id.iv_office));
        assertOpens(StartHost.awaitStarted(home), "https://www.office.com/");
        MenuAppFragment_ menu = MenuJobTest.openMenu(home);

        StartHost.tap(MenuJobTest.item(menu.getView(), "للدعم الفني"));
        assertOpens(StartHost.awaitStarted(home), "https://backtoschool.sa/tickets/");

        StartHost.tap(MenuJobTest.item(menu.getView(), "الإختبارات المركزية"));
        assertOpens(StartHost.awaitStarted(home), "https://ekhtibar.moe.gov.sa/");
    }

    @Test
    public void teamsLinkOpensAfterTheUserAgrees() {
        // A period's Teams button opens its meeting link only while the period runs, and no period
        // the stand-in serves carries a link (studentUrl, recordingUrl): the test opens the link as
        // that button does, on a screen of its own.
        SettingsActivity_ host = StartHost.open(SettingsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        BaseUtils.OpenMicrosoftTeams(host, "https://teams.microsoft.com/l/meetup-join/lesson-1");
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        View agree = dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        StartHost.waitFor(() -> agree.getWidth() > 0);
        StartHost.tap(agree);

        assertOpens(StartHost.awaitStarted(host), "https://teams.microsoft.com/l/meetup-join/lesson-1");
    }
}
