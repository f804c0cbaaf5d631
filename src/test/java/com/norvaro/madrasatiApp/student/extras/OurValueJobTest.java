package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;

/** J35: our values from the menu, its search, and a value's YouTube video; the menu's IEN video item. */
@RunWith(StartRunner.class)
public class OurValueJobTest {

    @Test
    public void studentOpensAValuesVideo() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        ExtrasHost.menu(home, HomeModel.MenuEnum.OUR_VALUE);
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "الأمانة");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("احترام الآخرين"));
        // An inactive value is not listed.
        assertFalse(ExtrasHost.visibleTexts(screen).contains("قيمة مؤرشفة"));

        ExtrasHost.clickInRow(screen, "الأمانة", R.id.video_link);
        Intent video = ExtrasHost.awaitStarted(home);
        assertEquals(YouTubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=kJQP7kiw5Fk", video.getStringExtra("YouTubeLink"));
        ExtrasHost.open(video);
    }

    @Test
    public void searchListsOnlyMatchingValues() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        ExtrasHost.menu(home, HomeModel.MenuEnum.OUR_VALUE);
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "الأمانة");
        ((EditText) screen.findViewById(R.id.search)).setText("احترام");
        screen.findViewById(R.id.searchBtn).performClick();
        ExtrasHost.waitFor(() -> !ExtrasHost.visibleTexts(screen).contains("الأمانة"));
        assertTrue(ExtrasHost.visibleTexts(screen).contains("احترام الآخرين"));
    }

    @Test
    public void ienVideoWithoutLinkShowsItsMessage() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        ExtrasHost.menu(home, HomeModel.MenuEnum.IEN_VIDEO);
        assertTrue(ExtrasHost.dialogTexts().contains("لايوجد محتوى حالياً"));
    }
}
