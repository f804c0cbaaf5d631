package com.norvaro.madrasatiApp.principal;

import android.app.Activity;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The principal's "my subjects" tile on the home: the school's subjects are listed; a subject
 * opens its lesson tree, and its students' report lists the subject's students. The assignments
 * and exams tiles list the school's items of the stage chosen in the stage picker; an item opens
 * its publications, and a publication its students.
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

    /**
     * From the home's tile, the item among the stage's items, its publication (to the class room
     * الثاني المتوسط - 1 in data.json), then the students who have not answered.
     */
    private static void tileItemStudents(int tile, String... items) {
        Activity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        StartHost.tap(home.findViewById(tile));
        Activity list = RoleHost.open(RoleHost.awaitStarted(home));
        for (String item : items) RoleHost.waitForRow(list, item);
        StartHost.clickInRow(list.getWindow().getDecorView(), items[0], R.id.master_view);
        Activity published = RoleHost.open(RoleHost.awaitStarted(list));
        RoleHost.waitForRow(published, items[0]);
        StartHost.clickInRow(published.getWindow().getDecorView(), items[0], R.id.ll_footer);
        Activity students = RoleHost.open(RoleHost.awaitStarted(published));
        StartHost.tap(students.findViewById(R.id.ll_not_resolved));
        RoleHost.waitForRow(students, "يوسف سعيد المالكي");
    }

    @Test
    public void theAssignmentsTileListsTheStagesAssignmentsAndOnesStudents() {
        tileItemStudents(R.id.lin_homework, "واجب الخلية", "واجب الكسور العشرية", "واجب الأعداد الصحيحة");
    }

    @Test
    public void theExamsTileListsTheStagesExamsAndOnesStudents() {
        tileItemStudents(R.id.lin_exams, "اختبار قصير في الخلية", "اختبار الوحدة الأولى");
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
    }
}
