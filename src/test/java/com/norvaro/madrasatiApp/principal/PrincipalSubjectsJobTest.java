package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.home.StudentHost;

import java.util.ArrayList;
import java.util.List;

import madrasati.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The principal's "my subjects" tile on the home: the school's subjects of the stage and its
 * levels are listed; a subject opens its lesson tree, and its students' report lists the
 * subject's students. The assignments and exams tiles list the school's items of the stage chosen
 * in the stage picker; an assignment shows its information, an item opens its publications, and a
 * publication its students.
 */
@RunWith(StartRunner.class)
public class PrincipalSubjectsJobTest {

    private static Activity subjects() {
        Activity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        StartHost.tap(home.findViewById(R.id.lin_my_subjects));
        Activity subjects = RoleHost.open(RoleHost.awaitStarted(home));
        RoleHost.waitForTexts(subjects, "الرياضيات", "العلوم");
        // settled on the stage (no level chosen), the list holds its levels' courses too
        RoleHost.waitForAnswers();
        java.util.List<String> rows = RoleHost.rowTexts(subjects);
        assertTrue(rows.toString(), rows.containsAll(java.util.List.of("الرياضيات", "العلوم", "لغتي الخالدة")));
        return subjects;
    }

    /** The home's tile's list once it shows the items of the stage (the first, chosen in the stage picker). */
    private static Activity tile(int tile, String... items) {
        Activity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        StartHost.tap(home.findViewById(tile));
        Activity list = RoleHost.open(RoleHost.awaitStarted(home));
        for (String item : items) RoleHost.waitForRow(list, item);
        return list;
    }

    /** The item's publication (to the class room الثاني المتوسط - 1 in data.json), then the students who have not answered. */
    private static void itemStudents(Activity list, String item) {
        StartHost.clickInRow(list.getWindow().getDecorView(), item, R.id.master_view);
        Activity published = RoleHost.open(RoleHost.awaitStarted(list));
        RoleHost.waitForRow(published, item);
        StartHost.clickInRow(published.getWindow().getDecorView(), item, R.id.ll_footer);
        Activity students = RoleHost.open(RoleHost.awaitStarted(published));
        StartHost.tap(students.findViewById(R.id.ll_not_resolved));
        RoleHost.waitForRow(students, "يوسف سعيد المالكي");
    }

    @Test
    public void theAssignmentsTileListsTheStagesAssignmentsAndOnesInformationAndStudents() {
        Activity list = tile(R.id.lin_homework, "واجب الخلية", "واجب الكسور العشرية", "واجب الأعداد الصحيحة");
        StartHost.clickInRow(list.getWindow().getDecorView(), "واجب الخلية", R.id.show_info);
        RoleHost.waitFor(() -> String.join(" ", StudentHost.dialogTexts()).contains("أسئلة عن الخلية"));
        StartHost.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        itemStudents(list, "واجب الخلية");
    }

    @Test
    public void theExamsTileListsTheStagesExamsAndOnesStudents() {
        itemStudents(tile(R.id.lin_exams, "اختبار قصير في الخلية", "اختبار الوحدة الأولى"), "اختبار قصير في الخلية");
    }

    /** Adds 20 copies of the store's first exam ("اختبار المراجعة N", ids from 8101). */
    private static List<JsonObject> addExams() {
        Store store = StartHost.server().store();
        JsonArray exams = store.list("teacherExams");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            JsonObject exam = exams.get(0).getAsJsonObject().deepCopy();
            exam.addProperty("id", 8100 + i);
            exam.addProperty("name", "اختبار المراجعة " + i);
            added.add(exam);
        }
        synchronized (store) {
            added.forEach(exams::add);
        }
        return added;
    }

    private static void removeExams(List<JsonObject> added) {
        Store store = StartHost.server().store();
        synchronized (store) {
            added.forEach(store.list("teacherExams")::remove);
        }
    }

    /** More of the stage's exams than a page (20) holds: scrolling to the list's end brings the next page's. */
    @Test
    public void theExamsTileBringsTheNextPageOfExams() {
        List<JsonObject> added = addExams();
        try {
            // the first page holds data.json's two exams and the first 18 of these
            RoleHost.waitForRow(tile(R.id.lin_exams, "اختبار قصير في الخلية"), "اختبار المراجعة 20");
        } finally {
            removeExams(added);
        }
    }

    /** The session runs out as the exams list asks for its second page: the app logs in again and the next scroll to the end brings it. */
    @Test
    public void anExamsPageThatFailedComesOnTheNextScroll() {
        Store store = StartHost.server().store();
        List<JsonObject> added = addExams();
        try {
            Activity list = tile(R.id.lin_exams);
            RecyclerView rows = com.norvaro.madrasatiApp.student.schedule.StudentHost.find(list.findViewById(R.id.recycler), RecyclerView.class);
            RoleHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
            store.session(new SessionPrefs(list).getAccessToken()).expire();
            RoleHost.waitForRow(list, "اختبار المراجعة 20");
        } finally {
            removeExams(added);
        }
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

    /** A level of the stage that holds no subjects (الصف الأول المتوسط in data.json) empties the list. */
    @Test
    public void aLevelWithoutSubjectsEmptiesTheList() {
        Activity subjects = subjects();
        Spinner levels = com.norvaro.madrasatiApp.student.schedule.StudentHost.find(subjects.findViewById(R.id.ll_main), Spinner.class);
        StartHost.tap(levels);
        ListView choices = com.norvaro.madrasatiApp.student.schedule.StudentHost.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        RoleHost.waitFor(() -> choices.getChildCount() > 0);
        TextView row = StartHost.findText(choices, "الصف الأول المتوسط");
        choices.performItemClick(row, choices.getPositionForView(row), choices.getItemIdAtPosition(choices.getPositionForView(row)));
        // a spinner tells its listener of a new selection on its next layout pass: frames run meanwhile
        RoleHost.waitFor(() -> {
            RoleHost.frame(subjects);
            return RoleHost.rowTexts(subjects).isEmpty()
                    && ((com.malinskiy.superrecyclerview.SuperRecyclerView) subjects.findViewById(R.id.recycler)).getEmptyView().isShown();
        });
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
