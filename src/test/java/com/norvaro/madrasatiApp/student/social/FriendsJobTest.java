/*
 * Takes the student from the home's side menu to the community wall, then to the friends activity,
 * whose pager holds users (page 0), requests (page 1) and friends (page 2). The test accepts one
 * request and rejects another on the requests page, then reopens the friends screen to find the
 * accepted sender listed. It then sends a request from the users page and checks the server's
 * friendships store after each step. It ends with a second tap made with no active network. wall,
 * friendsScreen and page must run in that order, since each starts from the activity the previous
 * one returned.
 */
package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.friends.FriendsActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


/**
 * The friends screen (school users, friend requests, friends): accepting one request and
 * rejecting another change the requests and friends lists, and a request sent to a school user
 * waits in the store.
 */
@RunWith(StartRunner.class)
public class FriendsJobTest {

    /**
     * Display names matched against row texts; the store ids checked with friendships, 1004 and
     * 1005, belong to the first two.
     */
    private static final String FAISAL = "فيصل ناصر العنزي";
    private static final String YOUSEF = "يوسف سعيد المالكي";
    private static final String OMAR = "عمر خالد الحربي";

    /** The school community's wall, from the home's side menu. */
    private static Activity wall(FragmentActivity home) {
        StudentHost.menu(home, "المجتمع المدرسي");
        return StartHost.open(StartHost.awaitStarted(home));
    }

    /** The friends screen, from the wall's friends icon; its tabs' pages: users, requests, friends. */
    private static FriendsActivity_ friendsScreen(Activity wall) {
        StartHost.tap(wall.findViewById(R.id.iv_friends));
        FriendsActivity_ screen = StartHost.open(StartHost.awaitStarted(wall));
        // Waits until page 2's fragment has a view, because callers read that page's view right
        // away and getView is null until then.
        StudentHost.waitFor(() -> screen.pagerAdapter.getItem(2).getView() != null);
        return screen;
    }

    /** Taps the screen's tab at the index and returns its page once the pager has slid to it. */
    private static View page(FriendsActivity_ screen, int index) {
        StartHost.tap(((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).view);
        View pager = screen.findViewById(R.id.pager);
        View page = screen.pagerAdapter.getItem(index).getView();
        // Draws frames until the page's visible rect is as wide as the pager, meaning the slide
        // has ended and the page fills it; reading rows mid-slide could find them partly off
        // screen.
        StartHost.drawFramesUntil(screen, () -> {
            Rect shown = new Rect();
            return page.getGlobalVisibleRect(shown) && shown.width() == pager.getWidth();
        });
        return page;
    }

    /**
     * Returns friendship records with the given status in which the other user is either requester
     * or receiver; status is compared as a string, and the test expects "1" after an accept and
     * "0" for a pending request.
     */
    private static List<JsonObject> friendships(long other, String status) {
        return StudentHost.server().store().find("friendships", f -> status.equals(f.get("status").getAsString())
                && (f.get("requesterId").getAsLong() == other || f.get("receiverId").getAsLong() == other));
    }

    @Test
    public void requestsAreAcceptedRejectedAndSent() {
        Activity wall = wall(StudentHost.home("1100000001", "Student@123"));
        FriendsActivity_ screen = friendsScreen(wall);
        // Page 2 is read before any tab is tapped: it must list an existing friend but not yet the
        // request about to be accepted.
        View friends = screen.pagerAdapter.getItem(2).getView();
        StudentHost.waitFor(() -> StudentHost.visibleTexts(friends).contains(OMAR));
        assertTrue(!StudentHost.visibleTexts(friends).contains(FAISAL));
        View requests = page(screen, 1);
        StudentHost.waitFor(() -> StudentHost.visibleTexts(requests).containsAll(List.of(FAISAL, YOUSEF)));

        StartHost.clickInRow(requests, FAISAL, R.id.linearAgree);
        StudentHost.waitFor(() -> !StudentHost.visibleTexts(requests).contains(FAISAL));
        // Accepting leaves exactly one friendship with status "1" for user 1004.
        assertEquals(1, friendships(1004, "1").size());
        StartHost.clickInRow(requests, YOUSEF, R.id.linearDisAgree);
        StudentHost.waitFor(() -> !StudentHost.visibleTexts(requests).contains(YOUSEF));
        // Rejecting leaves no pending record for user 1005.
        assertTrue(friendships(1005, "0").isEmpty());

        // A second friends screen opened from the same wall builds its pages after the accept, so
        // its friends page must now list both friends.
        FriendsActivity_ again = friendsScreen(wall);
        View againFriends = again.pagerAdapter.getItem(2).getView();
        StudentHost.waitFor(() -> StudentHost.visibleTexts(againFriends).containsAll(List.of(FAISAL, OMAR)));
        View users = page(again, 0);
        StudentHost.waitFor(() -> StudentHost.visibleTexts(users).contains(YOUSEF));
        // The rejected sender is now offered among users on page 0 but no longer among requests on
        // page 1.
        assertTrue(!StudentHost.visibleTexts(again.pagerAdapter.getItem(1).getView()).contains(YOUSEF));
        StartHost.clickInRow(users, YOUSEF, R.id.linearSendRequest);
        StudentHost.waitFor(() -> friendships(1005, "0").size() == 1);
        // The new pending record's requester is 1001, the logged-in student, the same sender id
        // the messages test expects.
        assertEquals(1001, friendships(1005, "0").get(0).get("requesterId").getAsLong());

        // offline, the tap's loading dialog closes again and the request stays
        StudentHost.waitFor(() -> "إلغاء طلب صداقة".contentEquals(((TextView) StartHost.inRow(users, YOUSEF, R.id.txtSendRequest)).getText()));
        // Clearing the active network info makes the app's connectivity check see no network
        // before the second tap.
        Shadows.shadowOf(again.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartHost.clickInRow(users, YOUSEF, R.id.linearSendRequest);
        // The tap's loading dialog must be closed again, and the store must still hold exactly one
        // pending request for 1005.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, friendships(1005, "0").size());
    }
}
