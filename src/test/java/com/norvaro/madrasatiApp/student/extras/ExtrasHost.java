package com.norvaro.madrasatiApp.student.extras;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.start.StartHost;
import com.vimeo.networking.Configuration;
import com.vimeo.networking.VimeoClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import okhttp3.HttpUrl;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the student extras and school community tests share: the API stand-in with the app's hosts
 * pointed at it (API, Vimeo player configuration, Vimeo's web API), logging in through the log-in
 * screen, opening a menu item the way the side menu does, waiting while the main looper runs, and
 * reading what a screen shows.
 */
public final class ExtrasHost {
    private static ApiServer server;

    private ExtrasHost() {
    }

    /** The start's stand-in (StartHost), with madrasati.vimeo pointed at it as well. */
    public static synchronized ApiServer server() {
        ApiServer server = StartHost.server();
        System.setProperty("madrasati.vimeo", server.baseUrl());
        return server;
    }

    /** Sends the app's Vimeo web API calls (api.vimeo.com) to the stand-in, which answers from its data. */
    public static void vimeoToStandIn(String accessToken) {
        final HttpUrl standIn = HttpUrl.parse(server().baseUrl());
        VimeoClient.initialize(new Configuration.Builder(accessToken)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build())
                        .build()))
                .build());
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
