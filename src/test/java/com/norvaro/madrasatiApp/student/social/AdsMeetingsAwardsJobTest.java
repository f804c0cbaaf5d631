/*
 * Drives a logged-in student's home through StudentHost and checks three screens against what the
 * server's store holds. The three screens are the ads list with one ad's details activity, the
 * meetings list reached from a notification row, and the award counters on the report's student
 * tab. Each test logs in afresh, moves by tapping or clicking views, and polls with waitFor before
 * asserting, because the lists fill in asynchronously.
 */
package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import app.meetings.ui.MeetingsMainFragment;
import app.ui.awards.StudentAwardsFragmentBase;
import student.report.ui.ReportAwardsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The student's ads, and report and awards, from the side menu; the registered meetings
 * from a new meeting's alert (no student menu lists meetings; the home's meetings tile says the
 * service is unavailable).
 */
@RunWith(StartRunner.class)
public class AdsMeetingsAwardsJobTest {

    @Test
    public void adsOfTheSchoolAndTheStudentsClassRoomAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment ads = StudentHost.menu(home, "الإعلانات");
        assertTrue(ads instanceof AdvertisingFragment);

        // Waits for one expected ad before asserting on the others, so the list has loaded; the
        // third title must not appear, which checks that ads outside this student's scope are left
        // out.
        StudentHost.waitFor(() -> StudentHost.visibleTexts(ads.getView()).contains("بدء التسجيل في النشاط الصيفي"));
        assertTrue(StudentHost.visibleTexts(ads.getView()).contains("تغيير موعد اختبار الرياضيات"));
        assertTrue(!StudentHost.visibleTexts(ads.getView()).contains("رحلة الصف الثاني"));

        // Clicks root_view inside the row holding that title; awaitStarted returns the Intent the
        // home launched and open starts it, so details is the ad's own activity.
        StartHost.clickInRow(ads.getView(), "تغيير موعد اختبار الرياضيات", R.id.root_view);
        Activity details = StudentHost.open(StartHost.awaitStarted(home));
        assertTrue(StudentHost.visibleTexts(details.getWindow().getDecorView()).contains("تغيير موعد اختبار الرياضيات"));
    }

    @Test
    public void registeredMeetingsAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        // The home hides its notification icon on every screen (HomeActivity.ShowSoial), so no user
        // can tap it: the test clicks it itself.
        home.findViewById(R.id.iv_notification).performClick();
        // Waits for both the notifications fragment and its RecyclerView, because the list is
        // looked up on the next line and find would give null before that view exists.
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof NotificationMainFragment
                && StudentHost.find(StudentHost.shown(home).getView(), RecyclerView.class) != null);
        RecyclerView alerts = StudentHost.find(StudentHost.shown(home).getView(), RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowView(alerts, "أضاف المعلم لقاءً جديداً") != null);
        // The tap on the new-meeting alert row switches the home's shown fragment to the meetings
        // list, which the next wait checks.
        StartHost.tap(StudentHost.rowView(alerts, "أضاف المعلم لقاءً جديداً"));
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof MeetingsMainFragment);
        Fragment meetings = StudentHost.shown(home);

        StudentHost.waitFor(() -> StudentHost.visibleTexts(meetings.getView()).contains("مراجعة الرياضيات"));
        assertTrue(StudentHost.visibleTexts(meetings.getView()).contains("نادي القراءة"));
        // One meeting title must be absent from the list, so only the meetings this student
        // registered for are shown.
        assertTrue(!StudentHost.visibleTexts(meetings.getView()).contains("لقاء المعلمين"));
        // scrolling asks for the next pages until one comes back empty: each meeting shows once
        RecyclerView list = StudentHost.find(meetings.getView(), RecyclerView.class);
        // The rows returned here are discarded; the call walks the list so that further pages are
        // requested, and settle lets those loads finish before the rows are read again and the
        // title counted.
        StudentHost.rowTexts(list);
        com.norvaro.madrasatiApp.start.StartHost.settle();
        assertEquals(1, java.util.Collections.frequency(StudentHost.rowTexts(list), "مراجعة الرياضيات"));
    }

    @Test
    public void teachersAwardsAreCounted() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        ReportAwardsFragment reports = (ReportAwardsFragment) StudentHost.menu(home, "التقارير والمكافآت");
        // Selects the tab labelled with the my_student string, then takes page 0 of the fragment's
        // adapter as the awards fragment; the cast fails if that page holds another type.
        StudentHost.selectTab(StudentHost.find(reports.getView(), TabLayout.class), home.getString(R.string.my_student));
        StudentAwardsFragmentBase awards = (StudentAwardsFragmentBase) reports.adapter.getItem(0);

        // likeCount reaching 2 is the sign the counts have loaded; stars and dislikes are then
        // read once, each expected to be 1.
        StudentHost.waitFor(() -> "2".equals(String.valueOf(awards.likeCount.getText())));
        assertEquals("1", String.valueOf(awards.starsCount.getText()));
        assertEquals("1", String.valueOf(awards.dislikeCount.getText()));
    }
}
