package com.norvaro.madrasatiApp.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import madrasati.stub.ApiServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the teacher tests share: logging in through the start's host as the teacher of data.json
 * (who teaches in two schools and takes the first, 301, on the role screen), JSON bodies as the
 * app's screens build them, and the start host's waits.
 */
public final class TeacherHost {
    public static final String TEACHER = "1200000001";
    public static final String PASSWORD = "Teacher@123";
    private static final String FIRST_SCHOOL = "معلم - مدرسة الأمل المتوسطة";

    private TeacherHost() {
    }

    /** The stand-in of this class loader, with madrasati.api pointed at it. */
    public static ApiServer server() {
        return StartHost.server();
    }

    /** Logs in as the teacher and returns the intent of the screen the app opens for the role. */
    public static Intent logIn() {
        Intent opened = StartHost.logIn(TEACHER, PASSWORD);
        if (opened.getComponent().getClassName().endsWith("ChangeRoleAndSchoolActivity_")) {
            Activity roles = StartHost.open(opened);
            RecyclerView list = roles.findViewById(R.id.rv_roles);
            StartHost.waitFor(() -> list.getChildCount() == 2);
            View row = list.getChildAt(0);
            if (!FIRST_SCHOOL.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                row = list.getChildAt(1);
            }
            row.findViewById(R.id.btn_item).performClick();
            opened = StartHost.awaitStarted(roles);
        }
        return opened;
    }

    /** A JSON request body as the app's screens build them. */
    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        StartHost.waitFor(condition);
    }

    /** Lets the screen's scrolling (a pager moving to the chosen tab) run: time passes and the window draws, as on a device. */
    public static void scroll(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
        }
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        return StartHost.awaitStarted(activity);
    }
}
