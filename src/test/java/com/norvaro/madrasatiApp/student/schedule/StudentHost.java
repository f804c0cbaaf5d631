package com.norvaro.madrasatiApp.student.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.start.StartHost;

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

    /** Runs the side menu's action for the item, as a tap on it does, and returns the screen it shows. */
    public static Fragment menu(FragmentActivity home, HomeModel.MenuEnum item) {
        HomeModel.menuAction(new HomeModel(0, item.name(), item), home);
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
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Clicks the view with the id inside the list row that shows the text, as a tap on it does. */
    public static void clickInRow(View root, String rowText, int id) {
        for (View at = findText(root, rowText); at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            View target = at.findViewById(id);
            if (target != null) {
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view " + id + " in a row that shows " + rowText);
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
