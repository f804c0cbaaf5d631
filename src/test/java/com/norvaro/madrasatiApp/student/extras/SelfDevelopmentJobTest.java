/*
 * Opens the self development list as the first seeded student, searches it, and checks that an
 * item's link starts the in-app player with the item's video address. The same
 * wait-for-hit-and-absence pattern used by the other list searches guards against the list being
 * hidden while the search loads.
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

/** Self development from the menu, its search and an item's video. */
@RunWith(StartRunner.class)
public class SelfDevelopmentJobTest {

    @Test
    public void studentSearchesAndPlaysAnItemsVideo() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "التطوير الذاتي");
        View screen = ExtrasHost.root(home);
        // Waiting for one item confirms the list loaded before the second item is checked.
        ExtrasHost.waitForText(screen, "مهارات إدارة الوقت");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("فن الإلقاء"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("الوقت");
        StartHost.tap(screen.findViewById(R.id.searchBtn));
        // The list hides while the search loads, so wait for the found item rather than the others' absence.
        ExtrasHost.waitFor(() -> ExtrasHost.visibleTexts(screen).contains("مهارات إدارة الوقت")
                && !ExtrasHost.visibleTexts(screen).contains("فن الإلقاء"));
        // A third item that does not match must be hidden as well.
        assertFalse(ExtrasHost.visibleTexts(screen).contains("التفكير الناقد"));

        // Taps the link button inside the matching row.
        StartHost.clickInRow(screen, "مهارات إدارة الوقت", R.id.btnLink);
        Intent player = ExtrasHost.awaitStarted(home);
        assertEquals(MyPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the item's stored video address unchanged in the VideoUrl extra.
        assertEquals("https://media.example/vimeo/76979871-360.mp4", player.getStringExtra("VideoUrl"));
    }
}
