package com.norvaro.madrasatiApp.student.extras;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.start.StartHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the student extras and school community tests share: the API stand-in with the app's hosts
 * pointed at it (API, Vimeo player configuration, Vimeo's web API), logging in through the log-in
 * screen, opening a menu item the way the side menu does (or tapping it in the side menu), waiting
 * while the main looper runs, and reading what a screen shows.
 */
public final class ExtrasHost {
    private static ApiServer server;

    private ExtrasHost() {
    }

    /** The start's stand-in (StartHost); the app's Vimeo hosts follow its setting too. */
    public static synchronized ApiServer server() {
        return StartHost.server();
    }

    /** Logs in through the start's log-in host and returns the home screen the app opens after it. */
    public static Activity logIn(String userName, String password) {
        server();
        Activity screen = open(StartHost.logIn(userName, password));
        for (int step = 0; step < 4; step++) {
            String name = screen.getClass().getSimpleName();
            if (name.startsWith("HomeStudentActivity") || name.startsWith("TeacherHomeActivity")
                    || name.startsWith("HomeParentActivity") || name.startsWith("HomePrincipleActivity")
                    || name.startsWith("HomeActivity")) {
                return screen;
            }
            screen = open(awaitStarted(screen));
        }
        throw new AssertionError("no home screen after log in, last: " + screen.getClass().getName());
    }

    /** Runs the side menu's action for the item, as a tap on it does. */
    public static void menu(Activity home, HomeModel.MenuEnum item) {
        HomeModel.menuAction(new HomeModel(0, item.name(), item), home);
        idle();
    }

    /**
     * Opens the home's side menu with its menu icon and taps the items with the titles in turn (a
     * section, then its item), as a user does; returns once the menu has closed.
     */
    public static void tapMenu(Activity home, String... titles) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        StartHost.tap(home.findViewById(R.id.menuicon));
        drawFramesUntil(home, () -> drawer.isDrawerOpen(Gravity.RIGHT));
        View menu = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.side_menu).getView();
        for (String title : titles) {
            drawFramesUntil(home, () -> StartHost.findText(menu, title) != null);
            StartHost.tap((View) StartHost.findText(menu, title).getParent());
        }
        drawFramesUntil(home, () -> !drawer.isDrawerVisible(Gravity.RIGHT));
    }

    /** Draws the home's frames, one frame's time apart, until the condition holds: the drawer slides a step on each frame. */
    private static void drawFramesUntil(Activity home, BooleanSupplier condition) {
        View root = root(home);
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** The fragment the home shows under the tag the menu gives it. */
    public static Fragment fragment(Activity home, String tag) {
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) throw new AssertionError("no fragment " + tag);
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        StartHost.waitFor(condition);
    }

    /** Waits until the view shows the text somewhere under it. */
    public static void waitForText(View root, String text) {
        waitFor(() -> visibleTexts(root).contains(text));
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        return StartHost.awaitStarted(activity);
    }

    /** Creates, starts and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        return StartHost.open(intent);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the latest dialog the app showed (its message), or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The texts of the shown text views under the view, in layout order (hints of empty fields too). */
    public static List<String> visibleTexts(View view) {
        return StartHost.visibleTexts(view);
    }
}
