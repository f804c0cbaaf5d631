package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import app.meetings.ui.MeetingsMainFragment;
import app.ui.awards.StudentAwardsFragmentBase;
import student.report.ui.ReportAwardsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J28 to J30: the student's ads, registered meetings, and teachers' awards, each from the side menu. */
@RunWith(StartRunner.class)
public class AdsMeetingsAwardsJobTest {

    @Test
    public void adsOfTheSchoolAndTheStudentsClassRoomAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment ads = StudentHost.menu(home, "الإعلانات");
        assertTrue(ads instanceof AdvertisingFragment);

        StudentHost.waitFor(() -> StudentHost.visibleTexts(ads.getView()).contains("بدء التسجيل في النشاط الصيفي"));
        assertTrue(StudentHost.visibleTexts(ads.getView()).contains("تغيير موعد اختبار الرياضيات"));
        assertTrue(!StudentHost.visibleTexts(ads.getView()).contains("رحلة الصف الثاني"));
    }

    @Test
    public void registeredMeetingsAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment meetings = StudentHost.menu(home, HomeModel.MenuEnum.MEETINGS);
        assertTrue(meetings instanceof MeetingsMainFragment);

        StudentHost.waitFor(() -> StudentHost.visibleTexts(meetings.getView()).contains("مراجعة الرياضيات"));
        assertTrue(StudentHost.visibleTexts(meetings.getView()).contains("نادي القراءة"));
        assertTrue(!StudentHost.visibleTexts(meetings.getView()).contains("لقاء المعلمين"));
    }

    @Test
    public void teachersAwardsAreCounted() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        ReportAwardsFragment reports = (ReportAwardsFragment) StudentHost.menu(home, "التقارير والمكافآت");
        StudentHost.selectTab(StudentHost.find(reports.getView(), TabLayout.class), home.getString(R.string.my_student));
        StudentAwardsFragmentBase awards = (StudentAwardsFragmentBase) reports.adapter.getItem(0);

        StudentHost.waitFor(() -> "2".equals(String.valueOf(awards.likeCount.getText())));
        assertEquals("1", String.valueOf(awards.starsCount.getText()));
        assertEquals("1", String.valueOf(awards.dislikeCount.getText()));
    }
}
