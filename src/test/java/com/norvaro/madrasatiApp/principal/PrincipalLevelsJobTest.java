package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.robolectric.RuntimeEnvironment;

/** The level choices from the tree narrow the principal's degrees list (school 301). */
@RunWith(StartRunner.class)
public class PrincipalLevelsJobTest {

    @Test
    public void choosingALevelNarrowsTheDegreesToIt() {
        Activity degrees = RoleHost.openDegrees();
        RoleHost.waitForRow(degrees, "عمر خالد الحربي");
        RoleHost.waitForRow(degrees, "يوسف سعيد المالكي");

        // the stage row is filled from the session; its levels come from the tree, in a row on top
        RoleHost.waitFor(() -> spinners(degrees.getWindow().getDecorView()).size() == 2);
        Spinner levels = spinners(degrees.getWindow().getDecorView()).get(0);
        androidx.recyclerview.widget.RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) degrees.findViewById(com.norvaro.madrasatiApp.R.id.recycler)).getRecyclerView();
        choose(levels, "الصف الثاني المتوسط");

        // a spinner tells its listener of a new selection on its next layout pass: frames run meanwhile
        RoleHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            List<String> rows = StudentHost.rowTexts(list);
            return !rows.contains("عمر خالد الحربي") && rows.contains("يوسف سعيد المالكي");
        });
        assertFalse(StudentHost.rowTexts(list).contains("سالم أحمد القحطاني"));
    }

    @Test
    public void aSemesterWithoutUnitsDropsTheUnitsRowOfTheEarlierOne() {
        Activity degrees = RoleHost.openDegrees();
        View window = degrees.getWindow().getDecorView();
        RoleHost.waitFor(() -> spinners(window).size() == 2);
        choose(spinners(window).get(0), "الصف الأول المتوسط");
        RoleHost.waitFor(() -> spinners(window).size() == 3);
        // the first semester has units: their row comes on top
        choose(spinners(window).get(0), "الفصل الدراسي الأول");
        RoleHost.waitFor(() -> spinners(window).size() == 4);
        // the second semester of the same row has none: the first one's units row goes
        choose(spinners(window).get(1), "الفصل الدراسي الثاني");
        RoleHost.waitForAnswers();
        assertEquals(3, spinners(window).size());
    }

    /**
     * Opens the spinner's list and taps the row with the text, then lets the spinner tell its listener.
     * The list settles first, so no older answer comes after the choice.
     */
    private static void choose(Spinner spinner, String text) {
        RoleHost.waitForAnswers();
        // the spinner's tap opens its list; a tap on the row chooses it
        StartHost.tap(spinner);
        android.widget.ListView choices = StudentHost.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        RoleHost.waitFor(() -> choices.getChildCount() > 0);
        android.widget.TextView row = StartHost.findText(choices, text);
        assertTrue("the tree offers " + text, row != null);
        choices.performItemClick(row, choices.getPositionForView(row), choices.getItemIdAtPosition(choices.getPositionForView(row)));
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static List<Spinner> spinners(View view) {
        List<Spinner> found = new ArrayList<>();
        if (view instanceof Spinner) found.add((Spinner) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(spinners(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
