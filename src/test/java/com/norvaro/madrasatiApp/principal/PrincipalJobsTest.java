package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.StudentsDegreeListActivity_;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectDegreeListActivity_;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectGradesBarchart_;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J52 students' degrees by stage and class (list, a student's subjects, a subject's chart) and
 * J55 the level choices from the tree, logged in as the principal of school 301.
 */
@RunWith(StartRunner.class)
public class PrincipalJobsTest {

    /** Logs the principal in and opens the degrees list as the principal's home menu does. */
    private Activity degrees() {
        Intent home = RoleHost.logIn("1300000001", "Principal@123");
        assertTrue(home.getComponent().getClassName().endsWith("HomeTeacherActivity_"));
        return RoleHost.open(StudentsDegreeListActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
    }

    private static RecyclerView list(Activity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.recycler)).getRecyclerView();
    }

    @Test
    public void degreesListStudentsThenSubjectsThenTheChart() {
        Activity degrees = degrees();
        RoleHost.waitForTexts(degrees, "عمر خالد الحربي", "سالم أحمد القحطاني", "فيصل ناصر العنزي", "يوسف سعيد المالكي");
        // best first: 188 of 200 before 173 of 200
        assertTrue(RoleHost.visibleTexts(degrees).indexOf("عمر خالد الحربي") < RoleHost.visibleTexts(degrees).indexOf("سالم أحمد القحطاني"));

        RoleHost.waitFor(() -> list(degrees).getChildCount() == 4);
        list(degrees).getChildAt(1).performClick();
        Intent subjects = RoleHost.awaitStarted(degrees);
        assertEquals(SubjectDegreeListActivity_.class.getName(), subjects.getComponent().getClassName());

        Activity subjectList = RoleHost.open(subjects);
        RoleHost.waitForTexts(subjectList, "الرياضيات", "العلوم");
        RoleHost.waitFor(() -> list(subjectList).getChildCount() == 2);
        list(subjectList).getChildAt(0).performClick();
        Intent chart = RoleHost.awaitStarted(subjectList);
        assertEquals(SubjectGradesBarchart_.class.getName(), chart.getComponent().getClassName());
        Activity chartScreen = RoleHost.open(chart);
        RoleHost.waitForTexts(chartScreen, "الرياضيات");
    }

    @Test
    public void choosingALevelNarrowsTheDegreesToIt() {
        Activity degrees = degrees();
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
