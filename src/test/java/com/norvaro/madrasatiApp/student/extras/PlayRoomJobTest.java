package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.playroom.ui.GameRoomFragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** The play room from the menu, its search, and a game in the game room. */
@RunWith(StartRunner.class)
public class PlayRoomJobTest {

    /** The menu lists the play room on tablets only (R.bool.isTablet). */
    @Test
    @Config(qualifiers = "sw600dp")
    public void studentSearchesAndOpensAGame() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "غرفة الألعاب");
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "لعبة الأعداد");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("تركيب الكلمات"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("العاصمة");
        StartHost.tap(screen.findViewById(R.id.searchBtn));
        // The list hides while the search loads, so wait for the searched list itself.
        ExtrasHost.waitFor(() -> ExtrasHost.visibleTexts(screen).contains("أين العاصمة؟"));
        assertFalse(ExtrasHost.visibleTexts(screen).contains("لعبة الأعداد"));

        StartHost.clickInRow(screen, "أين العاصمة؟", R.id.btnLink);
        ExtrasHost.idle();
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof GameRoomFragment);
        assertEquals("Games/capitals/index.html", shown.getArguments().getString("gameUrl"));

        // The game page finishes empty (its content is drawn by script), is reloaded once and
        // finishes empty again: the loading dialog goes away and the game is not reloaded again.
        WebView game = shown.getView().findViewById(R.id.wvGame);
        WebViewClient client = shadowOf(game).getWebViewClient();
        client.onPageFinished(game, shadowOf(game).getLastLoadedUrl());
        client.onPageFinished(game, shadowOf(game).getLastLoadedUrl());
        assertEquals(1, shadowOf(game).getReloadInvocations());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
