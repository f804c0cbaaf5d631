package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.friends.FriendsActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * J27: the friends screen (school users, friend requests, friends): accepting one request and
 * rejecting another change the requests and friends lists, and a request sent to a school user
 * waits in the store.
 */
@RunWith(StartRunner.class)
public class FriendsJobTest {

    private static final String FAISAL = "فيصل ناصر العنزي";
    private static final String YOUSEF = "يوسف سعيد المالكي";
    private static final String OMAR = "عمر خالد الحربي";

    /** The friends screen as the school community opens it; its tabs' pages: users, requests, friends. */
    private static View[] friendsScreen() {
        FriendsActivity_ screen = StudentHost.open(FriendsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        StudentHost.waitFor(() -> screen.pagerAdapter.getItem(2).getView() != null);
        return new View[] {screen.pagerAdapter.getItem(0).getView(), screen.pagerAdapter.getItem(1).getView(),
                screen.pagerAdapter.getItem(2).getView()};
    }

    private static List<JsonObject> friendships(long other, String status) {
        return StudentHost.server().store().find("friendships", f -> status.equals(f.get("status").getAsString())
                && (f.get("requesterId").getAsLong() == other || f.get("receiverId").getAsLong() == other));
    }

    @Test
    public void requestsAreAcceptedRejectedAndSent() {
        StudentHost.home("1100000001", "Student@123");
        View[] pages = friendsScreen();
        StudentHost.waitFor(() -> StudentHost.visibleTexts(pages[1]).containsAll(List.of(FAISAL, YOUSEF))
                && StudentHost.visibleTexts(pages[2]).contains(OMAR));
        assertTrue(!StudentHost.visibleTexts(pages[2]).contains(FAISAL));

        StartHost.clickInRow(pages[1], FAISAL, R.id.linearAgree);
        StudentHost.waitFor(() -> !StudentHost.visibleTexts(pages[1]).contains(FAISAL));
        assertEquals(1, friendships(1004, "1").size());
        StartHost.clickInRow(pages[1], YOUSEF, R.id.linearDisAgree);
        StudentHost.waitFor(() -> !StudentHost.visibleTexts(pages[1]).contains(YOUSEF));
        assertTrue(friendships(1005, "0").isEmpty());

        View[] again = friendsScreen();
        StudentHost.waitFor(() -> StudentHost.visibleTexts(again[2]).containsAll(List.of(FAISAL, OMAR))
                && StudentHost.visibleTexts(again[0]).contains(YOUSEF));
        assertTrue(!StudentHost.visibleTexts(again[1]).contains(YOUSEF));
        StartHost.clickInRow(again[0], YOUSEF, R.id.linearSendRequest);
        StudentHost.waitFor(() -> friendships(1005, "0").size() == 1);
        assertEquals(1001, friendships(1005, "0").get(0).get("requesterId").getAsLong());
    }
}
