package com.norvaro.madrasatiApp.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.RoleItemView;

import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;

/**
 * What the teacher tests share: the API stand-in with the app's host pointed at it, logging in
 * through the log-in screen as the teacher of data.json (who teaches in two schools and takes the
 * first, 301, on the role screen), and waiting while the main looper runs.
 */
public final class TeacherHost {
    public static final String TEACHER = "1200000001";
    public static final String PASSWORD = "Teacher@123";
    private static ApiServer server;

    private TeacherHost() {
    }

    /** The stand-in of this class loader, started on first use, with madrasati.api pointed at it. */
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

    /** Logs in as the teacher and returns the intent of the screen the app opens for the role. */
    public static Intent logIn() {
        server();
        LoginByNoorAccountActivity_ login = Robolectric.buildActivity(LoginByNoorAccountActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(TEACHER);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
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

    /** A JSON request body as the app's screens build them. */
    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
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
}
