package com.norvaro.madrasatiApp.teacher.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.CopiedLessonContentActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import java.util.List;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J23: a period of the teacher's day before it starts, prepared from a copied lesson: the lesson
 * path down to the chapter's lessons, the copied lessons of that chapter, and the chosen one's
 * tabs (LessonTabsActivity) listing its plan.
 */
@RunWith(StartRunner.class)
public class CopiedLessonJobTest {

    /** Chooses the unit with the title in the deepest of the path's spinners, as a tap on it does. */
    private static void choose(ViewGroup path, String title) {
        Spinner spinner = StudentHost.find(path.getChildAt(path.getChildCount() - 1), Spinner.class);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no unit " + title);
    }

    /** A tall screen: on a short one the day's list, below the home's calendar, gets no height and lays out no rows. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aCopiedLessonOfTheChosenLessonsShowsItsTabs() {
        Activity home = StartHost.open(TeacherHost.logIn());
        TeacherHost.waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        RecyclerView periods = home.findViewById(R.id.rlv_school_schedule);
        TeacherHost.waitFor(() -> StudentHost.rowView(periods, "المعادلات الخطية") != null);

        // tomorrow's periods have not started, whatever the time of the run
        DateTime tomorrow = DateTime.now().plusDays(1);
        WeekCalendar week = home.findViewById(R.id.weekCalendar);
        week.setSelectedDate(tomorrow);
        ((ViewGroup) week.getChildAt(1)).getChildAt(tomorrow.getDayOfWeek() - 1).performClick();
        TeacherHost.waitFor(() -> StudentHost.rowView(periods, "المعادلات الخطية") != null);
        StudentHost.rowView(periods, "المعادلات الخطية").findViewById(R.id.openMicrosoftLink).performClick();

        Activity lessonPath = StartHost.open(TeacherHost.awaitStarted(home));
        ViewGroup path = lessonPath.findViewById(R.id.llLessonPath);
        TeacherHost.waitFor(() -> path.getChildCount() == 1);
        choose(path, "الوحدة الأولى: الأعداد الصحيحة");
        TeacherHost.waitFor(() -> path.getChildCount() == 2);
        choose(path, "الفصل الأول: جمع الأعداد الصحيحة");
        TeacherHost.waitFor(() -> lessonPath.findViewById(R.id.llLesson).getVisibility() == View.VISIBLE);
        lessonPath.findViewById(R.id.frSelectLesson).performClick();
        Dialog lessons = ShadowDialog.getLatestDialog();
        RecyclerView lessonRows = lessons.findViewById(R.id.rvLessons);
        TeacherHost.waitFor(() -> StudentHost.rowView(lessonRows, "درس جمع عددين صحيحين") != null);
        StudentHost.rowView(lessonRows, "درس جمع عددين صحيحين").findViewById(R.id.chkSaveLesson).performClick();
        lessons.findViewById(R.id.tvSave).performClick();
        lessonPath.findViewById(R.id.rbFromClipboard).performClick();
        lessonPath.findViewById(R.id.nextBtn).performClick();

        Activity copied = StartHost.open(TeacherHost.awaitStarted(lessonPath));
        RecyclerView copiedRows = StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowTexts(copiedRows).containsAll(List.of("جمع الأعداد الصحيحة بالميزان", "جمع الأعداد الصحيحة على خط الأعداد")));
        assertFalse(StudentHost.rowTexts(copiedRows).contains("طرح الأعداد الصحيحة"));
        StudentHost.rowView(copiedRows, "جمع الأعداد الصحيحة بالميزان").findViewById(R.id.btnShow).performClick();

        CopiedLessonContentActivity_ tabs = StartHost.open(TeacherHost.awaitStarted(copied));
        TeacherHost.waitFor(() -> tabs.tabLayout.getTabCount() == 11);
        StudentHost.selectTabShowing(tabs.getSupportFragmentManager(), tabs.tabLayout, "الأهداف", "حل المعادلات بخطوة واحدة", "يحل معادلة بالجمع", "حل المعادلات بخطوتين");
        StudentHost.selectTabShowing(tabs.getSupportFragmentManager(), tabs.tabLayout, "استراتيجيات التدريس", "التعلم التعاوني", "العصف الذهني");
        StudentHost.selectTabShowing(tabs.getSupportFragmentManager(), tabs.tabLayout, "محتويات الدرس", "شرح الحل بالجمع", "شرح الحل بالضرب");
        StudentHost.selectTabShowing(tabs.getSupportFragmentManager(), tabs.tabLayout, "الواجبات", "واجب المعادلات الخطية", "تمارين إضافية");
        StudentHost.selectTabShowing(tabs.getSupportFragmentManager(), tabs.tabLayout, "معلومات الدرس", "المعادلة، المتغير، الحل", "التحليل والاستنتاج");
        assertEquals("جمع الأعداد الصحيحة بالميزان", tabs.titleView7.getText().toString());
    }
}
