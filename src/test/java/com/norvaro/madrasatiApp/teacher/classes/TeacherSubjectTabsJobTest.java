package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A subject's tabs on the teacher's home (مقرراتي, then the subject): switching an exam off from
 * the exams tab refreshes that list, and the activities tab lists the subject's activities.
 */
@RunWith(StartRunner.class)
public class TeacherSubjectTabsJobTest {

    /** Logs the teacher in, taps the home's subjects tab, the subject, then the subject's tab. */
    private static View subjectTab(String subject, String tab) {
        RuntimeEnvironment.setQualifiers("+h1600dp");
        FragmentActivity home = StartHost.open(TeacherHost.logIn());
        View root = home.getWindow().getDecorView();
        tapTab(root, "مقرراتي");
        TeacherHost.waitFor(() -> StartHost.findText(root, subject) != null);
        StartHost.clickInRow(root, subject, R.id.root);
        tapTab(root, tab);
        return root;
    }

    /** Taps the tab with the title and draws the frames in which the pager slides to its page. */
    private static void tapTab(View root, String title) {
        TeacherHost.waitFor(() -> StartHost.findText(root, title) != null);
        StartHost.tap((View) StartHost.findText(root, title).getParent());
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void anExamIsSwitchedOffFromTheSubjectsExamsTab() {
        View root = subjectTab("رياضيات 1", "الاختبارات");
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
        View root = subjectTab("علوم 1", "الأنشطة");
        TeacherHost.waitFor(() -> StartHost.findText(root, "نشاط رسم الخلية") != null);
    }
}
