package com.norvaro.madrasatiApp.teacher.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.SelectLessonPathActivity2_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity_;

import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Today's periods of the teacher's day, timed in the app's zone (a later one is prepared, a
 * started one only presented), and a later period's saved plan whose path, lesson, goal, strategy,
 * teaching tool and vocabulary come back.
 */
@RunWith(StartRunner.class)
public class LessonPreparationJobTest {

    /** Adds a period of the teacher's (a copy of lecture 9001) every day from the start, in the app's zone. */
    private static void period(int id, String title, LocalTime start) {
        JsonObject lecture = TeacherHost.server().store().first("lectures", "id", 9001).deepCopy();
        lecture.addProperty("id", id);
        lecture.addProperty("slotNumber", id);
        lecture.addProperty("title", title);
        lecture.addProperty("startTime", start.withSecond(0).withNano(0) + ":00");
        lecture.addProperty("endTime", start.plusMinutes(45).withSecond(0).withNano(0) + ":00");
        TeacherHost.server().store().list("lectures").add(lecture);
    }

    private static final String LATER = "حصة بعد ساعة";

    /** An hour from now in the app's zone, or the day's last minute late in the evening (a period stays today's). */
    private static LocalTime later() {
        LocalTime now = LocalTime.now(ZoneId.of("Asia/Riyadh"));
        return now.isBefore(LocalTime.of(22, 59)) ? now.plusHours(1) : LocalTime.of(23, 59);
    }
    private static final String CHAPTER = "الفصل الأول: جمع الأعداد الصحيحة";
    private static final String LESSON = "درس جمع عددين صحيحين";
    private static final String GOAL = "أن يجمع الطالب عددين صحيحين";
    private static final String STRATEGY = "العصف الذهني";
    private static final String TOOL = "السبورة الذكية";
    private static final String VOCABULARY = "العدد الصحيح، العدد السالب، خط الأعداد";
    /** The wizard's tabs of the goals, teaching tools and strategies. */
    private static final int GOALS = 5, TOOLS = 6, STRATEGIES = 7;

    private static TextView button(RecyclerView periods, String title) {
        TeacherHost.waitFor(() -> StudentHost.rowView(periods, title) != null);
        return StudentHost.rowView(periods, title).findViewById(R.id.openMicrosoftLink);
    }

    /** Opens the lesson path of today's later period from the day's list, with its button. */
    private static Activity path(Activity home) {
        TeacherHost.waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        StartHost.tap(button(home.findViewById(R.id.rlv_school_schedule), LATER));
        return StartHost.open(TeacherHost.awaitStarted(home));
    }

    /** The view with the id that lies in the window (the pager's shown page), or null. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown page's previous button and waits for the previous tab's page. */
    private static void previous(LessonItemsTabsActivity_ wizard) {
        int at = wizard.tabLayout.getSelectedTabPosition();
        StartHost.tap(shown(wizard.getWindow().getDecorView(), R.id.previousBtn));
        TeacherHost.waitFor(() -> wizard.tabLayout.getSelectedTabPosition() == at - 1);
        TeacherHost.scroll(wizard);
    }

    /**
     * Prepares the later period: its lesson path, lesson, the lesson's vocabulary, a strategy, a
     * tool and a goal, saved from the wizard's last step; opened again, they come back.
     */
    @Test
    public void aSavedPlansPathGoalsStrategiesToolsAndVocabularyComeBack() {
        period(9012, LATER, later());
        // a spinner tells its listener of a selection once, as on a device (Robolectric's shadow
        // would also call it at once from setSelection, and the path's restore takes one call only)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity home = StartHost.open(TeacherHost.logIn());
        Activity lessonPath = path(home);
        ViewGroup spinners = lessonPath.findViewById(R.id.llLessonPath);
        TeacherHost.waitFor(() -> spinners.getChildCount() == 1);
        TeacherHost.choose(spinners, "الوحدة الأولى: الأعداد الصحيحة");
        TeacherHost.waitFor(() -> spinners.getChildCount() == 2);
        TeacherHost.choose(spinners, CHAPTER);
        TeacherHost.waitFor(() -> lessonPath.findViewById(R.id.llLesson).getVisibility() == View.VISIBLE);
        StartHost.tap(lessonPath.findViewById(R.id.frSelectLesson));
        Dialog lessons = ShadowDialog.getLatestDialog();
        RecyclerView lessonRows = lessons.findViewById(R.id.rvLessons);
        TeacherHost.waitFor(() -> StudentHost.rowView(lessonRows, LESSON) != null);
        StartHost.tap(StudentHost.rowView(lessonRows, LESSON).findViewById(R.id.chkSaveLesson));
        StartHost.tap(lessons.findViewById(R.id.tvSave));
        StartHost.tap(lessonPath.findViewById(R.id.nextBtn));

        LessonItemsTabsActivity_ wizard = StartHost.open(TeacherHost.awaitStarted(lessonPath));
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == 11);
        TeacherHost.scroll(wizard);
        StartHost.clickInRow(wizard.getWindow().getDecorView(), "مفردات الدرس", R.id.btnAddNew);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etBody)).setText(VOCABULARY);
        TeacherHost.tapInDialog(R.id.btn_send);
        toTab(wizard, STRATEGIES);
        StartHost.clickInRow(wizard.getWindow().getDecorView(), STRATEGY, R.id.checkbox);
        toTab(wizard, TOOLS);
        StartHost.clickInRow(wizard.getWindow().getDecorView(), TOOL, R.id.checkbox);
        toTab(wizard, GOALS);
        StartHost.clickInRow(wizard.getWindow().getDecorView(), GOAL, R.id.checkbox);
        while (wizard.tabLayout.getSelectedTabPosition() > 0) {
            previous(wizard);
        }
        StartHost.tap(shown(wizard.getWindow().getDecorView(), R.id.nextBtn));
        StartHost.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        TeacherHost.waitFor(() -> !TeacherHost.server().store().find("lessonPlans", p -> true).isEmpty());

        Activity again = path(home);
        ViewGroup restored = again.findViewById(R.id.llLessonPath);
        TeacherHost.waitFor(() -> restored.getChildCount() == 2);
        assertEquals(CHAPTER, String.valueOf(StudentHost.find(restored.getChildAt(1), Spinner.class).getSelectedItem()));
        // the lesson's tag shows the start of its title
        TeacherHost.waitFor(() -> StartHost.visibleTexts(again.findViewById(R.id.rvLessonTags)).stream()
                .anyMatch(tag -> tag.endsWith("...") && LESSON.startsWith(tag.substring(0, tag.length() - 3))));
        StartHost.tap(again.findViewById(R.id.nextBtn));
        LessonItemsTabsActivity_ reopened = StartHost.open(TeacherHost.awaitStarted(again));
        View shown = reopened.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(shown, VOCABULARY) != null);
        toTab(reopened, STRATEGIES);
        assertTrue(((CheckBox) StartHost.inRow(shown, STRATEGY, R.id.checkbox)).isChecked());
        toTab(reopened, TOOLS);
        assertTrue(((CheckBox) StartHost.inRow(shown, TOOL, R.id.checkbox)).isChecked());
        toTab(reopened, GOALS);
        assertTrue(((CheckBox) StartHost.inRow(shown, GOAL, R.id.checkbox)).isChecked());
    }

    /** Steps back from the wizard's shown tab to the tab at the position. */
    private static void toTab(LessonItemsTabsActivity_ wizard, int tab) {
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == 11);
        TeacherHost.scroll(wizard);
        while (wizard.tabLayout.getSelectedTabPosition() > tab) {
            previous(wizard);
        }
    }

    @Test
    public void todaysLaterPeriodIsPreparedAndAStartedOneIsPresented() {
        LocalTime now = LocalTime.now(ZoneId.of("Asia/Riyadh"));
        period(9011, "حصة بدأت قبل ساعة", now.isAfter(LocalTime.of(1, 0)) ? now.minusHours(1) : LocalTime.MIDNIGHT);
        period(9012, LATER, later());

        Activity home = StartHost.open(TeacherHost.logIn());
        TeacherHost.waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        RecyclerView periods = home.findViewById(R.id.rlv_school_schedule);
        assertEquals("تقديم الحصة", button(periods, "حصة بدأت قبل ساعة").getText().toString());
        assertEquals("تعديل إعداد الحصة", button(periods, LATER).getText().toString());
        StartHost.tap(button(periods, LATER));
        assertEquals(SelectLessonPathActivity2_.class.getName(), TeacherHost.awaitStarted(home).getComponent().getClassName());
    }
}
