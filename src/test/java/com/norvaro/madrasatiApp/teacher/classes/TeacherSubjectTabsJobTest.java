package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.MySubjectDetailsFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers.StudentReportFragment;

import java.util.List;

import madrasati.stub.Store;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A subject's tabs on the teacher's home (مقرراتي, then the subject): switching an exam off from
 * the exams tab refreshes that list, an exam's info and its students, the activities tab lists
 * the subject's activities and a publication's students, and switching one of them off refreshes
 * that list.
 */
@RunWith(StartRunner.class)
public class TeacherSubjectTabsJobTest {

    @Test
    public void anExamIsSwitchedOffFromTheSubjectsExamsTab() {
        View root = TeacherHost.subjectTab("رياضيات 1", "الاختبارات").getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, "اختبار الوحدة الأولى") != null);
        StartHost.clickInRow(root, "اختبار الوحدة الأولى", R.id.main_exam_disable_textview);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        StartHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The list reloads and the row now offers to switch the exam on again.
        TeacherHost.waitFor(() -> StartHost.findText(root, "اختبار الوحدة الأولى") != null
                && "تفعيل".equals(((TextView) StartHost.inRow(root, "اختبار الوحدة الأولى",
                R.id.main_exam_disable_textview)).getText().toString()));
        assertFalse(TeacherHost.server().store().first("teacherExams", "id", "81").get("isActive").getAsBoolean());
    }

    /**
     * An exam of the exams tab: its info (معلومات) shows the exam's details the teacher's reply
     * holds (its teacher, source and questions), and the exam opens its own screen, whose
     * publication (to the first class room) counts none of them answered and leads to the class
     * room's students. On a phone's screen, where the info's long dialog keeps its button inside
     * the window.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void anExamsInfoShowsAndItsPublicationLeadsToItsStudents() {
        Activity home = TeacherHost.subjectTab("رياضيات 1", "الاختبارات");
        View root = home.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, "اختبار الوحدة الأولى") != null);
        StartHost.clickInRow(root, "اختبار الوحدة الأولى", R.id.show_info);
        TeacherHost.waitFor(() -> StudentHost.shownMessage() != null);
        String info = StudentHost.shownMessage();
        for (String shown : new String[] {"اسم المعلم : خالد عبدالله الشهري", "مصدر الاختبار : بنك الأسئلة", "عدد الأسئلة : 10"}) {
            assertTrue(info, info.replaceAll("\\s+", " ").contains(shown));
        }
        TeacherHost.tapInDialog(cn.pedant.SweetAlert.R.id.confirm_button);

        StartHost.clickInRow(root, "اختبار الوحدة الأولى", R.id.master_view);
        Activity exam = StartHost.open(TeacherHost.awaitStarted(home));
        View rows = exam.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, "اختبار الوحدة الأولى") != null);
        assertEquals("3", ((TextView) StartHost.inRow(rows, "اختبار الوحدة الأولى", R.id.tv_total_students)).getText().toString());
        // none of its class room answered (the other class room's publication has the one answer)
        assertEquals("0", ((TextView) StartHost.inRow(rows, "اختبار الوحدة الأولى", R.id.tv_total1_done_students)).getText().toString());
        StartHost.clickInRow(rows, "اختبار الوحدة الأولى", R.id.ll_footer);
        Activity students = StartHost.open(TeacherHost.awaitStarted(exam));
        StartHost.tap(students.findViewById(R.id.ll_not_resolved));
        View names = students.findViewById(R.id.recycler);
        TeacherHost.waitFor(() -> StartHost.visibleTexts(names).containsAll(List.of("سالم أحمد القحطاني", "عمر خالد الحربي", "فيصل ناصر العنزي")));
    }

    /**
     * The activities tab lists the subject's activities, and an activity's publication leads to its
     * students under an activity's tabs: the one given feedback (data.json's) as having answered it,
     * the rest of the whole group as not.
     */
    @Test
    public void theSubjectsActivitiesAreListedAndAPublicationLeadsToItsStudents() {
        Activity home = TeacherHost.subjectTab("علوم 1", "الأنشطة");
        View root = home.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, "نشاط رسم الخلية") != null);
        StartHost.clickInRow(root, "نشاط رسم الخلية", R.id.master_view);
        Activity activity = StartHost.open(TeacherHost.awaitStarted(home));
        View rows = activity.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, "نشاط رسم الخلية") != null);
        StartHost.clickInRow(rows, "نشاط رسم الخلية", R.id.ll_footer);
        Activity students = StartHost.open(TeacherHost.awaitStarted(activity));
        View names = students.findViewById(R.id.recycler);
        assertEquals("قام بحل النشاط", ((TextView) students.findViewById(R.id.tv_resolved)).getText().toString());
        TeacherHost.waitFor(() -> StartHost.visibleTexts(names).contains("سالم أحمد القحطاني"));
        assertEquals("09:30 ص | 2026/12/15", ((TextView) StartHost.inRow(names, "سالم أحمد القحطاني", R.id.tv_date)).getText().toString());
        assertEquals("لم يقم بحل النشاط", ((TextView) students.findViewById(R.id.tv_not_resolved)).getText().toString());
        StartHost.tap(students.findViewById(R.id.ll_not_resolved));
        TeacherHost.waitFor(() -> StartHost.visibleTexts(names).containsAll(List.of("عمر خالد الحربي", "فيصل ناصر العنزي", "يوسف سعيد المالكي"))
                && !StartHost.visibleTexts(names).contains("سالم أحمد القحطاني"));
    }

    /**
     * The students' report tab with more students than a page (20) holds: a student leaves the
     * school, and the list is pulled to refresh and scrolled to its end before the refreshed first
     * page shows; that page replaces the rows, so the student is gone.
     */
    @Test
    public void aRefreshedReportScrolledToItsEndDropsAStudentWhoLeft() throws Exception {
        Store store = TeacherHost.server().store();
        List<JsonObject> added = TeacherHost.addStudents(18);
        JsonObject left = store.user(1001);
        try {
            TeacherHomeActivity home = (TeacherHomeActivity) TeacherHost.subjectTab("رياضيات 1", "تقارير الطلاب");
            StudentReportFragment report = (StudentReportFragment) ((MySubjectDetailsFragment) home.currentFragment).pagerAdapter.getItem(0);
            RecyclerView list = report.recyclerView.getRecyclerView();
            TeacherHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
            synchronized (store) {
                store.list("users").remove(left);
            }
            // pulled to refresh, as the list's refresh layout calls its listener
            report.onRefresh();
            // the refreshed first page's answer waits on the main thread while the list is scrolled to its end
            Dispatcher calls = ((OkHttpClient) ApiClient.getSecondaryClient().callFactory()).dispatcher();
            for (long end = System.currentTimeMillis() + 15000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            list.scrollBy(0, list.computeVerticalScrollRange());
            // the second page holds the other class room's student
            TeacherHost.waitFor(() -> StudentHost.rowTexts(list).contains("يوسف سعيد المالكي"));
            assertFalse(StudentHost.rowTexts(list).contains("سالم أحمد القحطاني"));
        } finally {
            TeacherHost.removeStudents(added);
            synchronized (store) {
                store.list("users").add(left);
            }
        }
    }

    @Test
    public void anActivityIsSwitchedOffFromTheSubjectsActivitiesTab() {
        View root = TeacherHost.subjectTab("علوم 1", "الأنشطة").getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, "نشاط رسم الخلية") != null);
        StartHost.clickInRow(root, "نشاط رسم الخلية", R.id.main_exam_disable_textview);
        StartHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The tab's list reloads and the row now offers to switch the activity on again.
        TeacherHost.waitFor(() -> StartHost.findText(root, "نشاط رسم الخلية") != null
                && "تفعيل".equals(((TextView) StartHost.inRow(root, "نشاط رسم الخلية",
                R.id.main_exam_disable_textview)).getText().toString()));
        assertFalse(TeacherHost.server().store().first("teacherActivities", "id", "92").get("isActive").getAsBoolean());
    }
}
