package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.RoleAndSchool.RoleItemView;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.StudentsDegreeListActivity_;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the parent, principal and supervisor tests share on top of the start's host: logging in
 * and choosing a role, and reading what a screen shows.
 */
public final class RoleHost {
    private RoleHost() {
    }

    /** The shared stand-in (the start's host), with madrasati.api pointed at it. */
    public static void server() {
        StartHost.server();
    }

    /**
     * Logs in through the start's host with a user of data.json and returns the screen the app
     * opens for the user's role; a user with several roles chooses the first one on the role screen.
     */
    public static Intent logIn(String userName, String password) {
        Intent opened = StartHost.logIn(userName, password);
        if (opened.getComponent().getClassName().endsWith("ChangeRoleAndSchoolActivity_")) {
            Activity roles = open(opened);
            final RoleItemView[] first = new RoleItemView[1];
            waitFor(() -> (first[0] = firstRole(roles.getWindow().getDecorView())) != null);
            StartHost.tap(first[0].findViewById(com.norvaro.madrasatiApp.R.id.btn_item));
            opened = awaitStarted(roles);
        }
        return opened;
    }

    private static RoleItemView firstRole(View view) {
        if (view instanceof RoleItemView) return (RoleItemView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RoleItemView found = firstRole(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Logs the principal of school 301 in and opens the students' degrees list by its intent: the
     * first commit's code hides the way (nothing calls HomeTeacherActivity.GetIsApproved, and no
     * menu lists STUDENTS_DEGREE_RECORD).
     */
    public static Activity openDegrees() {
        Intent home = logIn("1300000001", "Principal@123");
        assertTrue(home.getComponent().getClassName().endsWith("HomeTeacherActivity_"));
        return open(StudentsDegreeListActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
    }

    /** Taps the tab with the title in the activity's window, as a user chooses a page, and lets the page slide in. */
    public static void tapTab(Activity activity, String title) {
        View tab = tab(activity.getWindow().getDecorView(), title);
        if (tab == null) throw new AssertionError("no tab " + title);
        StartHost.tap(tab);
        // a pager's slide takes at most 600 ms
        for (int i = 0; i < 40; i++) frame(activity);
    }

    private static View tab(View view, String title) {
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i).view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tab(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs one frame: time passes and the window's pagers slide on, as the screen's drawing runs them. */
    public static void frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        slide(activity.getWindow().getDecorView());
    }

    private static void slide(View view) {
        if (view instanceof ViewPager) view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) slide(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        StartHost.waitFor(condition);
    }

    /**
     * Runs the main looper until the app's API client has no request in flight and every answer
     * has reached the screen, as a user waits for a screen to settle before choosing again.
     */
    public static void waitForAnswers() {
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) ApiClient.getSecondaryClient().callFactory()).dispatcher();
        okhttp3.Dispatcher primary = ((okhttp3.OkHttpClient) ApiClient.getPrimaryClient().callFactory()).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                && primary.runningCallsCount() == 0 && primary.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        return StartHost.awaitStarted(activity);
    }

    /** Creates, starts and shows the activity an intent names. */
    public static <T extends Activity> T open(Intent intent) {
        return StartHost.open(intent);
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Waits until the activity shows every one of the texts. */
    public static void waitForTexts(Activity activity, String... texts) {
        try {
            waitFor(() -> visibleTexts(activity).containsAll(java.util.Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for " + java.util.Arrays.asList(texts) + "; shown: " + visibleTexts(activity));
        }
    }

    /** Scrolls the window's shown lists, as a user does, until a row of one shows the text (the list's answers arrive meanwhile). */
    public static void waitForRow(Activity activity, String text) {
        try {
            waitFor(() -> rowTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text + "; rows: " + rowTexts(activity));
        }
    }

    /** The texts of the rows of the window's shown lists, each list scrolled through as a user scrolls. */
    public static List<String> rowTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        rowTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void rowTexts(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) texts.addAll(StudentHost.rowTexts((RecyclerView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rowTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
