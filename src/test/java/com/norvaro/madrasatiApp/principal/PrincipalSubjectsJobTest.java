package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The principal's "my subjects" tile on the home: the school's subjects are listed; a subject
 * opens its lesson tree, and its students' report lists the subject's students.
 */
@RunWith(StartRunner.class)
public class PrincipalSubjectsJobTest {

    private static Activity subjects() {
        Activity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        StartHost.tap(home.findViewById(R.id.lin_my_subjects));
        Activity subjects = RoleHost.open(RoleHost.awaitStarted(home));
        RoleHost.waitForTexts(subjects, "الرياضيات", "العلوم");
        return subjects;
    }

    @Test
    public void aSubjectOpensItsTree() {
        Activity subjects = subjects();
        View root = subjects.getWindow().getDecorView();
        StartHost.clickInRow(root, "الرياضيات", R.id.root);
        RoleHost.waitForTexts(subjects, "الوحدة الأولى: الأعداد الصحيحة", "الوحدة الثانية: الكسور");
    }

    @Test
    public void theSubjectsStudentsReportListsItsStudents() {
        Activity subjects = subjects();
        StartHost.clickInRow(subjects.getWindow().getDecorView(), "الرياضيات", R.id.student_reports);
        Activity report = RoleHost.open(RoleHost.awaitStarted(subjects));
        RoleHost.waitForTexts(report, "سالم أحمد القحطاني");

        // the course's name (data.json's course of the subject) heads the screen, above the list
        TextView title = report.findViewById(R.id.tv_title);
        assertEquals("رياضيات 1", title.getText().toString());
        assertTrue(top(title) < top(report.findViewById(R.id.recycler)));
        // each of a row's rings is a ring, over a word for what it stands for
        View ring = StartHost.inRow(report.getWindow().getDecorView(), "سالم أحمد القحطاني", R.id.examDegreePercentage);
        assertEquals(ring.getWidth(), ring.getHeight());
        RoleHost.waitForTexts(report, "الواجبات", "حضور الدروس المتزامنة", "الأهداف المحققة", "تحميل المادة", "الاختبارات");
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
