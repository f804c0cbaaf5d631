package com.norvaro.madrasatiApp.student.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

    /** The shown text view under the view whose text is the text, depth first, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the tab with the title, as a tap on it does. */
    public static void selectTab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && tab.getText() != null && title.equals(tab.getText().toString())) {
                tab.select();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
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
