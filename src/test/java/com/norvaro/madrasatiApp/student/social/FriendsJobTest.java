package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.student.friends.adapters.FriendRequestRow;
import com.norvaro.madrasatiApp.student.friends.ui.FriendRequestFragment;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J27: the friend requests waiting for the student, accepting one, and the friends list after it. */
@RunWith(StartRunner.class)
public class FriendsJobTest {

    @Test
    public void acceptingARequestMakesAFriend() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment requests = StudentHost.show(home, FriendRequestFragment.builder().build());
        StudentHost.waitFor(() -> StudentHost.visibleTexts(requests.getView()).contains("فيصل ناصر العنزي"));
        assertTrue(StudentHost.visibleTexts(requests.getView()).contains("يوسف سعيد المالكي"));

        StudentHost.find(requests.getView(), FriendRequestRow.class).onAgreeClick();

        StudentHost.waitFor(() -> StudentHost.server().store().find("friendships",
                f -> "1".equals(f.get("status").getAsString()) && f.get("receiverId").getAsLong() == 1001).size() == 1);
        List<JsonObject> accepted = StudentHost.server().store().find("friendships",
                f -> "1".equals(f.get("status").getAsString()) && f.get("receiverId").getAsLong() == 1001);
        assertEquals(1004, accepted.get(0).get("requesterId").getAsLong());

        Fragment friends = StudentHost.show(home, FriendsFragment.builder().build());
        StudentHost.waitFor(() -> StudentHost.visibleTexts(friends.getView()).contains("فيصل ناصر العنزي"));
        assertTrue(StudentHost.visibleTexts(friends.getView()).contains("عمر خالد الحربي"));
    }
}
