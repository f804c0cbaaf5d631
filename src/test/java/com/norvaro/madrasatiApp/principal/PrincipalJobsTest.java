/*
 * Drives the principal's degrees screens end to end. The students list is checked for all four
 * students and for their order, a student's row opens the subjects list, and a subject's row opens
 * its grade chart. Each step waits for the started intent, checks its target class, then opens it.
 */
package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectDegreeListActivity_;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectGradesBarchart_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

/**
 * Students' degrees by stage and class (list, a student's subjects, a subject's chart), logged
 * in as the principal of school 301 (the level choices are in PrincipalLevelsJobTest).
 */
@RunWith(StartRunner.class)
public class PrincipalJobsTest {

    /**
     * The screens use a SuperRecyclerView, so rows are read and tapped on the RecyclerView inside
     * it.
     */
    private static RecyclerView list(Activity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.recycler)).getRecyclerView();
    }

    @Test
    public void degreesListStudentsThenSubjectsThenTheChart() {
        Activity degrees = RoleHost.openDegrees();
        // Each student's row is waited for in turn, so the order check below sees a full list.
        for (String student : new String[] {"عمر خالد الحربي", "سالم أحمد القحطاني", "فيصل ناصر العنزي", "يوسف سعيد المالكي"}) {
            RoleHost.waitForRow(degrees, student);
        }
        // best first: 188 of 200 before 173 of 200
        List<String> rows = StudentHost.rowTexts(list(degrees));
        // indexOf gives -1 for a missing name, which would pass this check, hence the waits above.
        assertTrue(rows.indexOf("عمر خالد الحربي") < rows.indexOf("سالم أحمد القحطاني"));

        StartHost.tap(StudentHost.rowView(list(degrees), "سالم أحمد القحطاني"));
        Intent subjects = RoleHost.awaitStarted(degrees);
        assertEquals(SubjectDegreeListActivity_.class.getName(), subjects.getComponent().getClassName());

        Activity subjectList = RoleHost.open(subjects);
        // Both subjects must be listed before one is tapped.
        RoleHost.waitForRow(subjectList, "العلوم");
        RoleHost.waitForRow(subjectList, "الرياضيات");
        StartHost.tap(StudentHost.rowView(list(subjectList), "الرياضيات"));
        Intent chart = RoleHost.awaitStarted(subjectList);
        assertEquals(SubjectGradesBarchart_.class.getName(), chart.getComponent().getClassName());
        Activity chartScreen = RoleHost.open(chart);
        // The chart screen shows the chosen subject's name.
        RoleHost.waitForTexts(chartScreen, "الرياضيات");
    }
}
