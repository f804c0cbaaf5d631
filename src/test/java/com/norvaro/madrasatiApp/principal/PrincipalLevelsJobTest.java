package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;

/** J55 the level choices from the tree narrow the principal's degrees list (school 301). */
@RunWith(StartRunner.class)
public class PrincipalLevelsJobTest {

    @Test
    public void choosingALevelNarrowsTheDegreesToIt() {
        Activity degrees = RoleHost.openDegrees();
        RoleHost.waitForTexts(degrees, "عمر خالد الحربي", "يوسف سعيد المالكي");

        // the stage row is filled from the session; its levels come from the tree, in a row on top
        RoleHost.waitFor(() -> spinners(degrees.getWindow().getDecorView()).size() == 2);
        // the list settles on the stage before a level is chosen, so no older answer comes after
        RoleHost.waitForAnswers();
        Spinner levels = spinners(degrees.getWindow().getDecorView()).get(0);
        int secondYear = -1;
        for (int i = 0; i < levels.getAdapter().getCount(); i++) {
            Object item = levels.getAdapter().getItem(i);
            if (item instanceof Stages && "الصف الثاني المتوسط".equals(((Stages) item).getTitle())) secondYear = i;
        }
        assertTrue("the tree's levels are offered", secondYear > 0);
        levels.setSelection(secondYear);

        // a spinner tells its listener of a new selection on its next layout pass: frames run meanwhile
        RoleHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return !RoleHost.visibleTexts(degrees).contains("عمر خالد الحربي")
                    && RoleHost.visibleTexts(degrees).contains("يوسف سعيد المالكي");
        });
        assertFalse(RoleHost.visibleTexts(degrees).contains("سالم أحمد القحطاني"));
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
