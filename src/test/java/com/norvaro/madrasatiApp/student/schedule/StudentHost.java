package com.norvaro.madrasatiApp.student.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import madrasati.stub.ApiServer;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the student parts' job tests add to the start's host (StartHost): opening the role's home
 * after logging in through the log-in screen, showing a screen in it, and reading the app's alert.
 */
public final class StudentHost {

    private StudentHost() {
    }

    public static ApiServer server() {
        return StartHost.server();
    }

    /** Logs in through the log-in screen and opens the home the app starts for the user's role. */
    public static FragmentActivity home(String userName, String password) {
        StartHost.server();
        return StartHost.open(StartHost.logIn(userName, password));
    }

    /** Shows a screen in the home as the menu does, and lets it load. */
    public static <T extends Fragment> T show(FragmentActivity home, T fragment) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Opens the home's side menu with its menu icon, taps the item with each title in turn (a
     * group's title opens its items), and returns the screen the last one shows once the menu has
     * closed (or the screen it started has opened).
     */
    public static Fragment menu(FragmentActivity home, String... titles) {
        StartHost.tap(home.findViewById(R.id.menuicon));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        StartHost.drawFramesUntil(home, () -> drawer.isDrawerOpen(Gravity.RIGHT));
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.side_menu).getView();
        android.content.Intent waiting = shadowOf(home).peekNextStartedActivity();
        for (String title : titles) {
            StartHost.tap((View) StartHost.findText(menu, title).getParent());
        }
        // an item that opens another screen covers the home (the teacher's home leaves its menu open then)
        StartHost.drawFramesUntil(home, () -> !drawer.isDrawerVisible(Gravity.RIGHT) || shadowOf(home).peekNextStartedActivity() != waiting);
        return shown(home);
    }

    /** The screen the home shows now (its content frame), once its transactions have run. */
    public static Fragment shown(FragmentActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits for the app's alert with the message (App.showMessageWithAction) and taps its confirm button. */
    public static void confirm(String message) {
        waitFor(() -> message.equals(shownMessage()));
        StartHost.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    public static <T extends android.app.Activity> T open(android.content.Intent intent) {
        return StartHost.open(intent);
    }

    public static void waitFor(BooleanSupplier condition) {
        StartHost.waitFor(condition);
    }

    public static List<String> visibleTexts(View view) {
        return StartHost.visibleTexts(view);
    }

    /** The message the app shows in its alert (App.showMessage), or null. */
    public static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getContentText() : null;
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null) {
                texts.addAll(visibleTexts(row.itemView));
            }
        }
        return texts;
    }

    /** Waits until no progress shows under the view: the list's page and any further page it asked for have answered. */
    public static void awaitLoaded(View view) {
        waitFor(() -> !progressShown(view));
    }

    private static boolean progressShown(View view) {
        if (view instanceof ProgressBar && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (progressShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    public static View rowView(RecyclerView list, String text) {
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && visibleTexts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Taps the tab with the title. */
    public static void selectTab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && tab.getText() != null && title.equals(tab.getText().toString())) {
                StartHost.tap(tab.view);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Selects the tab with the title and waits until its page (the pager's one resumed page among
     * the pages) shows every text.
     */
    public static void selectTabShowing(androidx.fragment.app.FragmentManager pages, TabLayout tabs, String title, String... texts) {
        selectTab(tabs, title);
        waitFor(() -> {
            for (Fragment page : pages.getFragments()) {
                if (page.isResumed() && page.getView() != null && visibleTexts(page.getView()).containsAll(java.util.Arrays.asList(texts))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The first view of the type under the view, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
