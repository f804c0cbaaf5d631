package com.norvaro.madrasatiApp.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;
import madrasati.stub.Store;

import noman.weekcalendar.WeekCalendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the teacher tests share: logging in through the start's host as the teacher of data.json
 * (who teaches in two schools and takes the first, 301, on the role screen), the way from the home's
 * period to its lesson path, taps in the app's dialogs, JSON bodies as the app's screens build them,
 * and the start host's waits.
 */
public final class TeacherHost {
    public static final String TEACHER = "1200000001";
    public static final String PASSWORD = "Teacher@123";
    private static final String FIRST_SCHOOL = "معلم - مدرسة الأمل المتوسطة";

    private TeacherHost() {
    }

    /** Adds count students ("طالب رقم N", ids from 1101) to class room 401 of the stand-in's store. */
    public static List<JsonObject> addStudents(int count) {
        Store store = server().store();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            JsonObject student = store.user(1003).deepCopy();
            student.addProperty("id", 1100 + i);
            student.addProperty("fullName", "طالب رقم " + i);
            added.add(student);
        }
        synchronized (store) {
            JsonArray room = store.first("classRooms", "id", 401).getAsJsonArray("studentIds");
            added.forEach(student -> {
                store.list("users").add(student);
                room.add(student.get("id"));
            });
        }
        return added;
    }

    /** Takes the students addStudents added out of the store again. */
    public static void removeStudents(List<JsonObject> added) {
        Store store = server().store();
        synchronized (store) {
            JsonArray room = store.first("classRooms", "id", 401).getAsJsonArray("studentIds");
            added.forEach(student -> {
                store.list("users").remove(student);
                room.remove(student.get("id"));
            });
        }
    }

    /** The stand-in of this class loader, with madrasati.api pointed at it. */
    public static ApiServer server() {
        return StartHost.server();
    }

    /** Logs in as the teacher and returns the intent of the screen the app opens for the role. */
    public static Intent logIn() {
        Intent opened = StartHost.logIn(TEACHER, PASSWORD);
        if (opened.getComponent().getClassName().endsWith("ChangeRoleAndSchoolActivity_")) {
            Activity roles = StartHost.open(opened);
            RecyclerView list = roles.findViewById(R.id.rv_roles);
            StartHost.waitFor(() -> list.getChildCount() == 2);
            View row = list.getChildAt(0);
            if (!FIRST_SCHOOL.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                row = list.getChildAt(1);
            }
            StartHost.tap(row.findViewById(R.id.btn_item));
            opened = StartHost.awaitStarted(roles);
        }
        return opened;
    }

    /** A JSON request body as the app's screens build them. */
    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        StartHost.waitFor(condition);
    }

    /** Lets the screen's scrolling (a pager moving to the chosen tab) run: time passes and the window draws, as on a device. */
    public static void scroll(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
        }
    }

    /**
     * Taps the tab with the title, lets the pager move to it, and waits until its page (the resumed
     * one among the pages) shows every text, its list's rows scrolled into view in turn.
     */
    public static void selectTabShowing(AppCompatActivity screen, TabLayout tabs, String title, String... texts) {
        StudentHost.selectTab(tabs, title);
        scroll(screen);
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page.isResumed()
                && page.getView() != null && pageTexts(page.getView()).containsAll(List.of(texts))));
    }

    private static List<String> pageTexts(View page) {
        List<String> texts = new ArrayList<>(StartHost.visibleTexts(page));
        RecyclerView list = StudentHost.find(page, RecyclerView.class);
        if (list != null) {
            texts.addAll(StudentHost.rowTexts(list));
        }
        return texts;
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        return StartHost.awaitStarted(activity);
    }

    /** From the teacher's home, today's period with the title opens its details tabs; returns them. */
    public static SchoolScheduleDetailsTabsFragment period(String title) {
        TeacherHomeActivity home = StartHost.open(logIn());
        waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        RecyclerView periods = home.findViewById(R.id.rlv_school_schedule);
        waitFor(() -> StudentHost.rowView(periods, title) != null);
        StartHost.tap(StudentHost.rowView(periods, title));
        waitFor(() -> home.currentFragment instanceof SchoolScheduleDetailsTabsFragment
                && ((SchoolScheduleDetailsTabsFragment) home.currentFragment).tabLayout != null
                && ((SchoolScheduleDetailsTabsFragment) home.currentFragment).tabLayout.getTabCount() > 0);
        return (SchoolScheduleDetailsTabsFragment) home.currentFragment;
    }

    /**
     * From the teacher's home, tomorrow's period (not started, whatever the time of the run) of the
     * lesson opens its lesson path; the unit and chapter are chosen and, in the chapter's lessons,
     * the lesson. Returns the lesson path screen, where its source and next remain to be tapped.
     */
    public static Activity lessonPath(String period, String unit, String chapter, String lesson) {
        Activity lessonPath = tomorrowsPath(StartHost.open(logIn()), period);
        ViewGroup path = lessonPath.findViewById(R.id.llLessonPath);
        waitFor(() -> path.getChildCount() == 1);
        choose(path, unit);
        waitFor(() -> path.getChildCount() == 2);
        choose(path, chapter);
        waitFor(() -> lessonPath.findViewById(R.id.llLesson).getVisibility() == View.VISIBLE);
        StartHost.tap(lessonPath.findViewById(R.id.frSelectLesson));
        Dialog lessons = ShadowDialog.getLatestDialog();
        RecyclerView lessonRows = lessons.findViewById(R.id.rvLessons);
        waitFor(() -> StudentHost.rowView(lessonRows, lesson) != null);
        StartHost.clickInRow(lessonRows, lesson, R.id.chkSaveLesson);
        StartHost.tap(lessons.findViewById(R.id.tvSave));
        return lessonPath;
    }

    /** From the teacher's home, tomorrow's period (the day tapped in the week) opens its lesson path; returns it. */
    public static Activity tomorrowsPath(Activity home, String period) {
        waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        RecyclerView periods = home.findViewById(R.id.rlv_school_schedule);
        waitFor(() -> StudentHost.rowView(periods, period) != null);
        DateTime tomorrow = DateTime.now().plusDays(1);
        WeekCalendar week = home.findViewById(R.id.weekCalendar);
        week.setSelectedDate(tomorrow);
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(tomorrow.getDayOfWeek() - 1));
        waitFor(() -> StudentHost.rowView(periods, period) != null);
        StartHost.clickInRow(periods, period, R.id.openMicrosoftLink);
        return StartHost.open(awaitStarted(home));
    }

    /** Chooses the unit with the title in the deepest of the path's spinners, as a tap on it does. */
    public static void choose(ViewGroup path, String title) {
        Spinner spinner = StudentHost.find(path.getChildAt(path.getChildCount() - 1), Spinner.class);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no unit " + title);
    }

    /** Logs the teacher in, taps the home's subjects tab, the subject, then the subject's tab; returns the home. */
    public static FragmentActivity subjectTab(String subject, String tab) {
        FragmentActivity home = StartHost.open(logIn());
        View root = home.getWindow().getDecorView();
        tapTab(root, "مقرراتي");
        waitFor(() -> StartHost.findText(root, subject) != null);
        StartHost.clickInRow(root, subject, R.id.root);
        tapTab(root, tab);
        return home;
    }

    /** Taps the tab with the title and draws the frames in which the pager slides to its page. */
    public static void tapTab(View root, String title) {
        waitFor(() -> StartHost.findText(root, title) != null);
        StartHost.tap((View) StartHost.findText(root, title).getParent());
        StartHost.drawFrames(root, 60);
    }

    /** Waits for the app's alert with the message and taps its confirm button. */
    public static void confirm(String message) {
        waitFor(() -> message.equals(StudentHost.shownMessage()));
        tapInDialog(cn.pedant.SweetAlert.R.id.confirm_button);
    }

    /** Taps the view with the id in the latest dialog, once the dialog is laid out. */
    public static void tapInDialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(id).getWidth() > 0);
        StartHost.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }
}
