package com.norvaro.madrasatiApp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.LoginNew.NoorLoginActivity;
import com.norvaro.madrasatiApp.R;

import app.ui.pdf.PdfViewerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * What the start's runs and tests share: the API stand-in on a loopback port with the app's host
 * setting pointed at it, waiting for the app's requests while the main looper runs, following the
 * activity a screen starts, and reading what a screen shows.
 */
public final class StartHost {
    private static ApiServer server;

    private StartHost() {
    }

    /** Starts the stand-in once per class loader and points madrasati.api at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("madrasati.api", server.baseUrl());
        }
        return server;
    }

    /**
     * Logs in as a data.json user the way a user does: from the log-in screen the splash opens, the
     * Noor button, then the Noor form (user name and password), with the stand-in reading the
     * credentials with the app's key. Returns the screen the form opens.
     */
    public static Intent logIn(String userName, String password) {
        ShadowBiometricManager biometric = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(false);
        Activity start = open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        tap(start.findViewById(R.id.btn_login_by_noor));
        NoorLoginActivity form = open(awaitStarted(start));
        server().store().credentialCipher(form.cryptoKey, form.cryptoIv);
        ((EditText) form.findViewById(R.id.email)).setText(userName);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        tap(form.findViewById(R.id.email_sign_in_button));
        return awaitStarted(form);
    }

    /**
     * Taps the view as a user can: it must be shown, have a size, and lie (after scrolling to it,
     * as a user would) inside its window; then it is clicked and what the tap posts runs.
     */
    public static void tap(View view) {
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + describe(view));
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("no size: " + describe(view));
        }
        if (!inWindow(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!inWindow(view)) {
                throw new AssertionError("outside the window: " + describe(view));
            }
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        View root = view.getRootView();
        return view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, root.getWidth(), root.getHeight())
                && shown.width() > 0 && shown.height() > 0;
    }

    private static String describe(View view) {
        if (view == null) {
            return "null";
        }
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " @" + name + " " + view.getWidth() + "x" + view.getHeight();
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

    /**
     * Lets the requests still on their way answer, and runs what their answers post, while the app
     * is alive: a late answer would otherwise lay out a screen while the next test is set up.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requestRunning() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static boolean requestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread.getName().startsWith("OkHttp") && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    /** Creates, starts and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view under the view whose text (trimmed) is the given one, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id inside the row (list item) that shows the text. */
    public static View inRow(View root, String rowText, int id) {
        TextView label = findText(root, rowText);
        if (label == null) {
            throw new AssertionError("no row shows " + rowText);
        }
        for (View at = label; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            View target = at.findViewById(id);
            if (target != null) {
                return target;
            }
        }
        throw new AssertionError("no view " + id + " in the row of " + rowText);
    }

    /** Taps the view with the id inside the row that shows the text, and runs what the tap posts. */
    public static void clickInRow(View root, String rowText, int id) {
        tap(inRow(root, rowText, id));
    }

    /** The texts of the shown text views under the view, in layout order (hints of empty fields too). */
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
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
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

    /**
     * Draws the screen's frames, one frame's time apart on the device's clock, until the condition
     * holds: a drawer or pager slides a step on each frame it draws.
     */
    public static void drawFramesUntil(Activity screen, BooleanSupplier condition) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** Draws the given number of frames of the window under root, one frame's time apart (a pager slides to its page as it draws). */
    public static void drawFrames(View root, int frames) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < frames; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /**
     * Waits until the PDF screen has its file from the server (the stream it hands its viewer, set
     * only on a 200 answer); the viewer's native renderer does not run on the JVM.
     */
    public static void awaitPdf(Fragment pdf) {
        try {
            java.lang.reflect.Field stream = PdfViewerFragment.class.getDeclaredField("stream");
            stream.setAccessible(true);
            waitFor(() -> {
                try {
                    return stream.get(pdf) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
