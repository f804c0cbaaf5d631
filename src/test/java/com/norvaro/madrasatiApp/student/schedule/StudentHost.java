package com.norvaro.madrasatiApp.student.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.LoginNew.NoorLoginActivity;
import com.norvaro.madrasatiApp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import madrasati.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the student parts' job tests share: the API stand-in with the app pointed at it, logging in
 * through the log-in screen as a user of stubs/api-server/data.json, opening the role's home,
 * showing a screen in it, and waiting for the app's requests while the main looper runs.
 */
public final class StudentHost {
    private static ApiServer server;

    private StudentHost() {
    }

    /** Starts the stand-in once per class loader and points madrasati.api at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("madrasati.api", server.baseUrl());
        }
        return server;
    }

    /** Logs in with the Noor form and opens the home the app starts for the user's role. */
    public static FragmentActivity home(String userName, String password) {
        server();
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(false);
        NoorLoginActivity form = open(LoginByNoorAccountActivity_.intent(RuntimeEnvironment.getApplication()).get());
        server().store().credentialCipher(form.cryptoKey, form.cryptoIv);
        ((EditText) form.findViewById(R.id.email)).setText(userName);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        form.findViewById(R.id.email_sign_in_button).performClick();
        Intent started = awaitStarted(form);
        return open(started);
    }

    /** Shows a screen in the home as the menu does, and lets it load. */
    public static <T extends Fragment> T show(FragmentActivity home, T fragment) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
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

    /** The message the app shows in its alert (App.showMessage), or null. */
    public static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getContentText() : null;
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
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
