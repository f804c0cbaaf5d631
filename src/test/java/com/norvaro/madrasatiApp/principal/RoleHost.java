package com.norvaro.madrasatiApp.principal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.RoleItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the parent, principal and supervisor tests share: the API stand-in (the start's one when
 * its tests already started it, so every Retrofit client of the class loader talks to one store),
 * logging in through the log-in screen, waiting for the app's requests while the main looper
 * runs, and reading what a screen shows.
 */
public final class RoleHost {
    private static ApiServer server;

    private RoleHost() {
    }

    /** The stand-in of this class loader, started on first use, with madrasati.api pointed at it. */
    public static synchronized void server() {
        try {
            java.lang.reflect.Method shared = Class.forName("com.norvaro.madrasatiApp.start.StartHost").getDeclaredMethod("server");
            shared.setAccessible(true);
            shared.invoke(null);
            return;
        } catch (ReflectiveOperationException noStartHost) {
            // no start host on the class path: start one here
        }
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
    }

    /**
     * Logs in on the log-in screen with a user of data.json and returns the screen the app opens
     * for the user's role; a user with several roles chooses the first one on the role screen.
     */
    public static Intent logIn(String userName, String password) {
        server();
        LoginByNoorAccountActivity_ login = Robolectric.buildActivity(LoginByNoorAccountActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        Intent opened = awaitStarted(login);
        if (opened.getComponent().getClassName().endsWith("ChangeRoleAndSchoolActivity_")) {
            Activity roles = open(opened);
            final RoleItemView[] first = new RoleItemView[1];
            waitFor(() -> (first[0] = firstRole(roles.getWindow().getDecorView())) != null);
            first[0].saveRoleAndNavigate();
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

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** An intent for one of the app's activities. */
    public static Intent intentFor(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Waits until the activity shows every one of the texts. */
    public static void waitForTexts(Activity activity, String... texts) {
        waitFor(() -> visibleTexts(activity).containsAll(java.util.Arrays.asList(texts)));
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
