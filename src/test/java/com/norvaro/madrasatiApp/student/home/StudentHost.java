package com.norvaro.madrasatiApp.student.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the student home and subjects tests share: the API stand-in with the app's host pointed at
 * it, logging in through the log-in screen, giving the app's request methods a fragment of the
 * home as their view, waiting while the main looper runs, and reading what a screen shows.
 */
public final class StudentHost {
    private static ApiServer server;

    private StudentHost() {
    }

    /**
     * Starts the stand-in once per class loader and points madrasati.api at it. Retrofit picks its
     * platform from java.vm.name; for the first Retrofit built here it reads Android's ("Dalvik"),
     * so the app's callbacks arrive on the main looper.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("madrasati.api", server.baseUrl());
            String vmName = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                new retrofit2.Retrofit.Builder();
            } finally {
                System.setProperty("java.vm.name", vmName);
            }
        }
        return server;
    }

    /** Logs in on the Noor log-in screen and returns the student home the app opens after it. */
    public static FragmentActivity logIn(String userName, String password) {
        server();
        Activity screen = Robolectric.buildActivity(LoginByNoorAccountActivity_.class).setup().get();
        ((EditText) screen.findViewById(R.id.email)).setText(userName);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.email_sign_in_button).performClick();
        for (int step = 0; step < 4; step++) {
            screen = open(awaitStarted(screen));
            if (screen.getClass().getSimpleName().startsWith("HomeActivity")) {
                return (FragmentActivity) screen;
            }
        }
        throw new AssertionError("no student home after log in, last: " + screen.getClass().getName());
    }

    /** Adds the fragment to the home, so the app's request methods can use it as their view. */
    public static <T extends Fragment> T attach(FragmentActivity home, T fragment) {
        home.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getName()).commitNow();
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Creates, starts and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the latest dialog the app showed, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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
