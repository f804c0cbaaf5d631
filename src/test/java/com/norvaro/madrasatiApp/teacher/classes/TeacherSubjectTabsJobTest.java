package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A subject's tabs on the teacher's home (مقرراتي, then the subject): switching an exam off from
 * the exams tab refreshes that list, the activities tab lists the subject's activities, and
 * switching one of them off refreshes that list.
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

    @Test
    public void theSubjectsActivitiesAreListed() {
        View root = TeacherHost.subjectTab("علوم 1", "الأنشطة").getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, "نشاط رسم الخلية") != null);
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
