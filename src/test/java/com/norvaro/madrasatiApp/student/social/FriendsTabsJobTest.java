package com.norvaro.madrasatiApp.student.social;


import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.friends.FriendsActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;


import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The friends screen from the school community's friends button: a tap on the requests tab and on
 * the school's users tab shows that tab's list.
 */
@RunWith(StartRunner.class)
public class FriendsTabsJobTest {

    /** Taps the tab and draws the frames in which the pager slides to its page; returns the page. */
    private static View tapTab(FriendsActivity_ screen, int position) {
        StartHost.tap(((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(position).view);
        View root = screen.getWindow().getDecorView();
        StartHost.drawFrames(root, 60);
        return screen.pagerAdapter.getItem(position).getView();
    }

    @Test
    public void eachTabShowsItsList() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        StudentHost.menu(home, "المجتمع المدرسي");
        Activity wall = StartHost.open(StartHost.awaitStarted(home));
        StartHost.tap(wall.findViewById(R.id.iv_friends));
        FriendsActivity_ friends = StartHost.open(StartHost.awaitStarted(wall));

        View requests = tapTab(friends, 1);
        StudentHost.waitFor(() -> shown(requests, "فيصل ناصر العنزي"));
        View users = tapTab(friends, 0);
        StudentHost.waitFor(() -> shown(users, "يوسف سعيد المالكي"));
    }

    /** Whether the page shows the text inside the window (the pager's page on screen). */
    private static boolean shown(View page, String text) {
        View label = StartHost.findText(page, text);
        return label != null && label.getGlobalVisibleRect(new Rect());
    }
}
