/*
 * Covers the enrichment bank the student reaches from the side menu: the school's own resources
 * are listed, a search narrows them, and a video row starts the player with a stream address.
 * StudentHost.menu opens the bank on the home, and ExtrasHost reads the texts the screen shows.
 * The last test starts the player with no link at all and reads the dialog it shows.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** The enrichment bank from the menu, searching it, and playing a resource's Vimeo video. */
@RunWith(StartRunner.class)
public class EnrichmentJobTest {

    @Test
    public void studentSeesTheSchoolsResourcesAndPlaysAVideo() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "بنك الإثراءات");
        // The bank is a fragment on the home, so the home's whole decor view is searched.
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "شرح الكسور العشرية");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("ورقة عمل الكسور"));
        // A resource of the other school is not listed.
        assertFalse(ExtrasHost.visibleTexts(screen).contains("الحروف الهجائية"));

        // The video has no download files, so the player gets the 360p stream of its player configuration.
        StartHost.clickInRow(screen, "شرح الكسور العشرية", R.id.root_view);
        Intent player = ExtrasHost.awaitStarted(home);
        assertEquals(MyPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The extra holds the 360p stream address, which comes from the video's player
        // configuration, since the video has no download files.
        assertEquals("https://media.example/vimeo/76979871-360.mp4", player.getStringExtra("VideoUrl"));
    }

    @Test
    public void aSearchNarrowsTheBankToTheMatchingResources() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        // menu returns the fragment it shows, so the search box and button are found under the
        // bank's own view.
        View bank = StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "بنك الإثراءات").getView();
        ExtrasHost.waitForText(bank, "شرح الكسور العشرية");
        EditText search = bank.findViewById(R.id.search);

        search.setText("ورقة عمل");
        StartHost.tap(bank.findViewById(R.id.searchBtn));
        // awaitLoaded is used because the new results replace rows that were already shown.
        StudentHost.awaitLoaded(bank);
        assertTrue(ExtrasHost.visibleTexts(bank).contains("ورقة عمل الكسور"));
        assertFalse(ExtrasHost.visibleTexts(bank).contains("شرح الكسور العشرية"));
        // A third resource is checked as well, so a partly filtered list also fails.
        assertFalse(ExtrasHost.visibleTexts(bank).contains("دورة الماء في الطبيعة"));

        // A text no resource holds leaves the list empty, with its message.
        search.setText("الكيمياء");
        StartHost.tap(bank.findViewById(R.id.searchBtn));
        StudentHost.awaitLoaded(bank);
        // A search that matches nothing shows the list's empty message in place of rows.
        assertTrue(ExtrasHost.visibleTexts(bank).contains("لا توجد بيانات"));
        assertFalse(ExtrasHost.visibleTexts(bank).contains("ورقة عمل الكسور"));
    }

    @Test
    public void playerWithoutLinkShowsItsMessage() {
        ExtrasHost.logIn("1100000001", "Student@123");
        // The intent carries no VideoUrl extra, so the player has no link to play.
        Activity player = ExtrasHost.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyPlayerActivity.class));
        // The main looper runs until idle, so the player shows its dialog before it is read.
        ExtrasHost.idle();
        // dialogTexts reads only the latest dialog, so the message must come from the player just
        // opened.
        assertTrue(ExtrasHost.dialogTexts().contains("لا يمكن تشغيل الرابط , الرابط غير موجود"));
    }
}
