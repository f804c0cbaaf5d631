package com.norvaro.madrasatiApp.student.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;

import com.norvaro.madrasatiApp.schoolcommunity.WallHost;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.ViewQuestionsAnswersFragment;
import com.norvaro.madrasatiApp.student.subjects.SubjectContentJobTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the student home and subjects tests add to StartHost: following the log in to the student
 * home, opening a My tasks section and one of its tasks, reading an item's row in a subject's tab,
 * giving the app's request methods a fragment of the home as their view, clicking in a list row and
 * reading the latest dialog, uploading a by-file answer and opening an answered item's results.
 */
public final class StudentHost {

    private StudentHost() {
    }

    /** Logs in through StartHost's log-in screen and returns the student home the app opens after it. */
    public static FragmentActivity logIn(String userName, String password) {
        Intent next = StartHost.logIn(userName, password);
        for (int step = 0; step < 4; step++) {
            Activity screen = StartHost.open(next);
            if (screen.getClass().getSimpleName().startsWith("HomeActivity")) {
                return (FragmentActivity) screen;
            }
            next = StartHost.awaitStarted(screen);
        }
        throw new AssertionError("no student home after log in, last: " + next.getComponent().getClassName());
    }

    /** Opens My tasks (the home's third tab) and the section with the title; returns the section's list once it has loaded. */
    public static RecyclerView taskSection(FragmentActivity home, String section) {
        View screen = root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).view);
        StartHost.waitFor(() -> StartHost.findText(screen, "الفصول الافتراضية") != null);
        View sections = StartHost.findText(screen, "الفصول الافتراضية");
        while (!(sections instanceof RecyclerView)) sections = (View) sections.getParent();
        RecyclerView list = (RecyclerView) sections;
        StartHost.tap(com.norvaro.madrasatiApp.student.schedule.StudentHost.rowView(list, section).findViewById(R.id.root_view));
        StartHost.waitFor(() -> {
            RecyclerView items = com.norvaro.madrasatiApp.student.schedule.StudentHost.rowView(list, section).findViewById(R.id.rlv_items);
            return items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
        });
        idle();
        return com.norvaro.madrasatiApp.student.schedule.StudentHost.rowView(list, section).findViewById(R.id.rlv_items);
    }

    /** Opens the task with the title from the My tasks section, and confirms that solving starts. */
    public static void openTask(FragmentActivity home, String section, String title) {
        StartHost.clickInRow(taskSection(home, section), title, R.id.btn_item);
        com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm("هل تريد بالتأكيد بدء حل الواجب ؟");
    }

    /** The texts of the row of the item with the title in the subject's tab (its exams or its assignments), once it shows. */
    public static List<String> subjectItemRow(FragmentActivity home, String subject, String tab, String title) {
        View page = SubjectContentJobTest.openSubjectTab((HomeStudentActivity) home, subject, tab).getView();
        StartHost.waitFor(() -> StartHost.findText(page, title) != null);
        return StartHost.visibleTexts(StartHost.inRow(page, title, R.id.root_view));
    }

    /**
     * Taps the row of the answered item with the title in the subject's tab that subjectItemRow
     * opened, confirms the dialog that says it was solved, and waits for the results screen of her
     * answers; returns what the dialog said.
     */
    public static String openAnswers(FragmentActivity home, String title) {
        StartHost.clickInRow(((HomeStudentActivity) home).currentFragment.getView(), title, R.id.root_view);
        StartHost.waitFor(() -> com.norvaro.madrasatiApp.student.schedule.StudentHost.shownMessage() != null);
        String message = com.norvaro.madrasatiApp.student.schedule.StudentHost.shownMessage();
        com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm(message);
        StartHost.waitFor(() -> ((HomeStudentActivity) home).currentFragment instanceof ViewQuestionsAnswersFragment
                && ((HomeStudentActivity) home).currentFragment.getView() != null);
        idle();
        return message;
    }

    /**
     * Uploads the file as the answer on the solving screen (AssignmentActivity): the attach
     * button's sheet, its file choice and the file picked in the picker, until the upload is told.
     */
    public static void uploadAnswer(Activity screen, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartHost.tap(screen.findViewById(R.id.cv_upload));
        StartHost.waitFor(() -> StartHost.findText(root(screen), "رفع ملف") != null);
        StartHost.tap(StartHost.findText(root(screen), "رفع ملف"));
        WallHost.pick(screen, StartHost.awaitStarted(screen), file, false);
        StartHost.waitFor(() -> "تم رفع الملف بنجاح".equals(com.norvaro.madrasatiApp.student.schedule.StudentHost.shownMessage()));
    }

    /** Adds the fragment to the home, so the app's request methods can use it as their view. */
    public static <T extends Fragment> T attach(FragmentActivity home, T fragment) {
        home.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getName()).commitNow();
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the latest dialog the app showed, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : StartHost.visibleTexts(dialog.getWindow().getDecorView());
    }
}
