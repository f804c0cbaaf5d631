/*
 * Opens the reading club as the first seeded student, narrows its list with a search, and checks
 * that opening a book starts a plain view intent for the book's file. The search reloads the list
 * asynchronously, so the wait requires both the hit being shown and an earlier book being gone.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** The reading club from the menu, its search, and opening a book's file. */
@RunWith(StartRunner.class)
public class ReadingClubJobTest {

    @Test
    public void studentFindsABookAndOpensIt() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "المصادر التعليمية", "نادي القراءة");
        View screen = ExtrasHost.root(home);
        // One book appearing proves the first load finished before another book is checked.
        ExtrasHost.waitForText(screen, "البخلاء");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("كليلة ودمنة"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("رحلات");
        StartHost.tap(screen.findViewById(R.id.searchBtn));
        // The list hides while the search loads, so wait for the found book rather than the others' absence.
        ExtrasHost.waitFor(() -> ExtrasHost.visibleTexts(screen).contains("رحلة ابن بطوطة")
                && !ExtrasHost.visibleTexts(screen).contains("البخلاء"));

        StartHost.clickInRow(screen, "رحلة ابن بطوطة", R.id.btn_open_file);
        // The file goes to another app through a view intent, which is read straight from the
        // shadow rather than awaited.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("Uploads/ReadingClub/ibn-battuta.pdf"));
        // The stored path is relative. The app puts a base in front of it, so the data string ends
        // with the path but does not begin with it.
        assertFalse(open.getDataString().startsWith("Uploads"));
    }
}
