package com.norvaro.madrasatiApp.schoolcommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController.SchoolCommunityActivity_;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.extras.ExtrasHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the school wall tests share: logging in as a student or as the teacher (who takes the
 * school 301 on the role screen); opening the wall from the side menu; picking a file or a photo
 * through a screen's attach menu, with the device's media store answering the picked Uri's file path as it does for the app's pickers.
 */
public final class WallHost {
    private static final List<String> MEDIA = new ArrayList<>();

    private WallHost() {
    }

    static Activity logIn(String userName, String password) {
        if (!TeacherHost.TEACHER.equals(userName)) {
            return ExtrasHost.logIn(userName, password);
        }
        return ExtrasHost.open(TeacherHost.logIn());
    }

    static Activity openWall(Activity home) {
        StudentHost.menu((FragmentActivity) home, "المجتمع المدرسي");
        Intent wall = ExtrasHost.awaitStarted(home);
        assertEquals(SchoolCommunityActivity_.class.getName(), wall.getComponent().getClassName());
        Activity screen = ExtrasHost.open(wall);
        // A teacher's tabs come with the class rooms' answer; the add button reads the chosen tab.
        ExtrasHost.waitFor(() -> ((TabLayout) screen.findViewById(R.id.tab_layout)).getSelectedTabPosition() >= 0);
        return screen;
    }

    /** Taps the wall's tab with the title and returns its page. */
    static View openTab(Activity wall, String title) {
        TabLayout tabs = wall.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                StartHost.tap(tabs.getTabAt(i).view);
            }
        }
        return shownPage(wall);
    }

    /** The wall's page that fills the window's width (the pager keeps the other tabs' pages beside it). */
    static View shownPage(Activity wall) {
        ViewGroup pager = wall.findViewById(R.id.viewPager);
        View[] page = new View[1];
        ExtrasHost.waitFor(() -> {
            // the pager slides to a chosen page frame by frame, as the screen's drawing runs it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            for (int i = 0; i < pager.getChildCount(); i++) {
                Rect shown = new Rect();
                if (pager.getChildAt(i).getGlobalVisibleRect(shown) && shown.width() == pager.getWidth()) {
                    page[0] = pager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    /** The row of the wall's shown page that shows the text, the list scrolled to it as a user scrolls, the row at its top. */
    static View postRow(Activity wall, String text) {
        RecyclerView list = StudentHost.find(shownPage(wall), RecyclerView.class);
        ExtrasHost.waitFor(() -> StudentHost.rowView(list, text) != null);
        int position = list.getChildAdapterPosition(StudentHost.rowView(list, text));
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        ExtrasHost.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Runs the steps as on a phone without network: the app's new connections, the stand-in's
     * loopback included, go through a proxy on a port nothing listens on, so they fail to connect.
     */
    static void offline(Runnable steps) throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ((OkHttpClient) ApiClient.getPrimaryClient().callFactory()).connectionPool().evictAll();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        System.setProperty("http.nonProxyHosts", "");
        try {
            steps.run();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    static JsonObject storedPost(String text) {
        for (JsonObject post : ExtrasHost.server().store().find("socialPosts", p -> text.equals(p.get("contentText").getAsString()))) {
            return post;
        }
        return null;
    }

    /** Taps the screen's attach menu and the popup's button (R.id.addFile, addPhoto or addUrl); returns the screen it opens. */
    static Intent attach(Activity screen, int button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartHost.tap(screen.findViewById(R.id.attachMenu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StartHost.tap(popup.getContentView().findViewById(button));
        return ExtrasHost.awaitStarted(screen);
    }

    /** Picks the file in the picker the screen opened (a file, or a photo when photos is true). */
    public static void pick(Activity screen, Intent picker, File file, boolean photos) {
        Uri uri;
        synchronized (MEDIA) {
            Robolectric.setupContentProvider(MediaStore.class, "media");
            MEDIA.add(file.getAbsolutePath());
            uri = Uri.parse("content://media/external/file/" + (MEDIA.size() - 1));
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(uri);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(photos ? "SELECTED_PHOTOS" : "SELECTED_DOCS", picked));
    }

    /** The media store's files by number, answering their _data path. */
    public static final class MediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            synchronized (MEDIA) {
                cursor.addRow(new Object[] {MEDIA.get(Integer.parseInt(uri.getLastPathSegment()))});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
