/*
 * Drives the values screen and the menu's channel item as a logged-in student, asserting on
 * visible texts and on the intents the home starts. Each test logs in through ExtrasHost, opens a
 * menu entry through StudentHost, then waits either for server-fed rows or for the next started
 * activity before asserting. The last test removes a school's record from the server's
 * channelLinks store before logging in, so the home never receives a link for that school.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** Our values from the menu, its search, and a value's YouTube video; the menu's IEN video item. */
@RunWith(StartRunner.class)
public class OurValueJobTest {

    @Test
    public void studentOpensAValuesVideo() {
        // The first seeded student. The values listed and the channel link checked later are the
        // ones the test server holds for this account.
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        // Two labels, a menu group and then its item. The values screen then fills the home's
        // content.
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "قيمنا الغالية");
        View screen = ExtrasHost.root(home);
        // Waiting for one known value proves the first load has finished. Without it, the
        // assertFalse below would also pass on a screen that is still empty.
        ExtrasHost.waitForText(screen, "الأمانة");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("احترام الآخرين"));
        // An inactive value is not listed.
        assertFalse(ExtrasHost.visibleTexts(screen).contains("قيمة مؤرشفة"));

        // Taps the video link view inside the row whose text matches, not the row itself.
        StartHost.clickInRow(screen, "الأمانة", R.id.video_link);
        Intent video = ExtrasHost.awaitStarted(home);
        assertEquals(YouTubePlayerActivity.class.getName(), video.getComponent().getClassName());
        // The player receives the value's full watch URL in the YouTubeLink extra.
        assertEquals("https://www.youtube.com/watch?v=kJQP7kiw5Fk", video.getStringExtra("YouTubeLink"));
        // Launches the player with that intent so its start-up runs with the passed link.
        ExtrasHost.open(video);
    }

    @Test
    public void searchListsOnlyMatchingValues() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "قيمنا الغالية");
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "الأمانة");
        ((EditText) screen.findViewById(R.id.search)).setText("احترام");
        // The search runs on the button tap, not on a text change.
        StartHost.tap(screen.findViewById(R.id.searchBtn));
        // The list hides while the search loads, so wait for the searched list itself.
        ExtrasHost.waitFor(() -> ExtrasHost.visibleTexts(screen).contains("احترام الآخرين"));
        // A value that does not match the query must be gone from the searched list.
        assertFalse(ExtrasHost.visibleTexts(screen).contains("الأمانة"));
    }

    @Test
    public void ienVideoOpensTheSchoolsChannel() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        // The home keeps the channel link of the student's school once it has loaded it.
        ExtrasHost.waitFor(() -> new SessionPrefs(home).getYoutubeUrl() != null);
        // The channel item is a top-level menu entry, so it takes a single label.
        StudentHost.menu((FragmentActivity) home, "قناة عين");
        Intent video = ExtrasHost.awaitStarted(home);
        assertEquals(YouTubePlayerActivity.class.getName(), video.getComponent().getClassName());
        // Here the same extra carries the stored channel value rather than a watch URL, so the
        // player gets whatever the school's record holds.
        assertEquals("madrasati01", video.getStringExtra("YouTubeLink"));
        ExtrasHost.open(video);
    }

    @Test
    public void ienVideoWithoutLinkShowsItsMessage() {
        // The second student's school (302) has no channel link.
        JsonArray links = ExtrasHost.server().store().list("channelLinks");
        // Removing the element returned by first from the list returned by list drops that
        // school's link from what the server answers. This has to happen before logIn because the
        // home loads the link after login.
        links.remove(ExtrasHost.server().store().first("channelLinks", "schoolId", "302"));
        Activity home = ExtrasHost.logIn("1100000002", "Student@456");
        StudentHost.menu((FragmentActivity) home, "قناة عين");
        // With no link, the menu item shows a dialog instead of starting the player.
        assertTrue(ExtrasHost.dialogTexts().contains("لايوجد محتوى حالياً"));
    }
}
