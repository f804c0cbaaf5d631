package com.norvaro.madrasatiApp.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.circleprogress.DonutProgress;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.principal.RoleHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.student.social.AdLikeAndReportJobTest;

import java.util.List;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;

/**
 * The parent home (the children, the parent's notifications, a chosen child's report and its
 * grades) and the parent calendar (a day's events), logged in as the parent of data.json
 * (children 1001 and 1002).
 */
@RunWith(StartRunner.class)
public class ParentJobsTest {

    private HomeParentActivity home() {
        android.content.Intent opened = RoleHost.logIn("1400000001", "Parent@123");
        assertEquals(HomeParentActivity.class.getName(), opened.getComponent().getClassName());
        return RoleHost.open(opened);
    }

    @Test
    public void homeListsTheChildrenAndTheParentsNotifications() {
        HomeParentActivity home = home();

        RoleHost.waitForTexts(home, "سالم أحمد القحطاني", "نورة أحمد القحطاني");
        // the notification icon that would open them stays hidden (HomeParentActivity.setHomeMode
        // hides it in the first commit's code), so the list the home holds is read
        RoleHost.waitFor(() -> home.notifications != null);
        assertEquals(1, home.notifications.size());
        // the list is kept in the session for the child's screens
        List<ChildModel> saved = new SessionPrefs(home).getChildren();
        assertEquals(2, saved.size());
        assertEquals("مدرسة النور الابتدائية", saved.get(1).getSchoolName());

        // choosing a child opens the child's home (its subjects) for that child
        StartHost.clickInRow(home.getWindow().getDecorView(), "سالم أحمد القحطاني", R.id.root);
        android.content.Intent childHome = RoleHost.awaitStarted(home);
        assertEquals(com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_.class.getName(), childHome.getComponent().getClassName());
        SessionPrefs session = new SessionPrefs(home);
        assertEquals(1001, session.getChildUserId());
        assertTrue(session.isParent());
    }

    /** From the parent's home, the child with the name is tapped; returns the child's home. */
    private FragmentActivity child(String name) {
        HomeParentActivity home = home();
        RoleHost.waitForTexts(home, name);
        StartHost.clickInRow(home.getWindow().getDecorView(), name, R.id.root);
        return RoleHost.open(RoleHost.awaitStarted(home));
    }

    @Test
    public void aChildsReportShowsThatChildsProgress() {
        FragmentActivity childHome = child("نورة أحمد القحطاني");

        StudentHost.menu(childHome, "التقارير والمكافآت");
        // the grade book's marks of the child (school 302): 10/10, 37/40, 20/20 and 30/30
        DonutProgress exams = childHome.findViewById(R.id.progress_bar_evaluation_chapter);
        RoleHost.waitFor(() -> exams.getProgress() == 92);
        assertEquals(100, ((DonutProgress) childHome.findViewById(R.id.progress_bar_evaluation_stage)).getProgress(), 0);
        assertEquals(100, ((DonutProgress) childHome.findViewById(R.id.progress_bar_evaluation_attendance_in_concurrent_lessons)).getProgress(), 0);
        assertEquals(100, ((DonutProgress) childHome.findViewById(R.id.progress_bar_evaluation_objectives_achieved)).getProgress(), 0);
    }

    @Test
    public void theChildsReportOpensTheChildsGrades() {
        FragmentActivity child = child("سالم أحمد القحطاني");
        // the child's grade book: 91 of 100 in maths, 82 of 100 in science
        assertEquals(List.of("الرياضيات", "ممتاز", "100", "العلوم", "جيد جدا", "100"), AdLikeAndReportJobTest.studentGrades(child, "العلوم"));
    }

    @Test
    public void calendarShowsTheChosenDaysEvents() {
        HomeParentActivity home = home();
        RoleHost.waitFor(() -> home.currentFragment instanceof ParentHomeFragment);
        ParentHomeFragment homeFragment = (ParentHomeFragment) home.currentFragment;
        RoleHost.tapTab(home, "التقويم");
        RoleHost.waitFor(() -> homeFragment.calendarFragment != null && homeFragment.calendarFragment.getView() != null);

        // the opened day's events settle before another day is chosen
        RoleHost.waitForAnswers();
        WeekCalendar week = homeFragment.calendarFragment.getView().findViewById(R.id.weekCalendarParent);
        // the strip opens on today's week, the stand-in's; the host turns it there should the clock lie in another
        week.setSelectedDate(new DateTime(2026, 12, 17, 0, 0));
        // the week row runs Monday to Sunday: Thursday 17 December is its fourth day
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(3));

        // both of the day's events are listed; the first (earliest) shows above the fold
        RoleHost.waitFor(() -> homeFragment.calendarFragment.adapter.getItemCount() == 2);
        RoleHost.waitForTexts(home, "اليوم الوطني");
    }

    @Test
    public void calendarShowsTheChosenDaysEventsOnAPhoneInAnotherZone() {
        // a phone set to Dubai (UTC+4): the strip's Thursday starts at 23:00 on Wednesday in Riyadh
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Dubai"));
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Asia/Dubai"));
        try {
            calendarShowsTheChosenDaysEvents();
        } finally {
            java.util.TimeZone.setDefault(zone);
            org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forTimeZone(zone));
        }
    }

    @Test
    public void aDayWithoutEventsShowsTheEmptyView() {
        HomeParentActivity home = home();
        RoleHost.waitFor(() -> home.currentFragment instanceof ParentHomeFragment);
        ParentHomeFragment homeFragment = (ParentHomeFragment) home.currentFragment;
        RoleHost.tapTab(home, "التقويم");
        RoleHost.waitFor(() -> homeFragment.calendarFragment != null && homeFragment.calendarFragment.getView() != null);

        // the opened day's events settle before another day is chosen
        RoleHost.waitForAnswers();
        WeekCalendar week = homeFragment.calendarFragment.getView().findViewById(R.id.weekCalendarParent);
        // the strip opens on today's week, the stand-in's; the host turns it there should the clock lie in another
        week.setSelectedDate(new DateTime(2026, 12, 17, 0, 0));
        // a day with events (Thursday 17 December) first: the empty view is hidden
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(3));
        RoleHost.waitFor(() -> homeFragment.calendarFragment.adapter.getItemCount() == 2);
        assertEquals(android.view.View.GONE, homeFragment.calendarFragment.emptyView.getVisibility());
        // then Monday 14 December, a day without events
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(0));

        RoleHost.waitFor(() -> homeFragment.calendarFragment.emptyView.getVisibility() == android.view.View.VISIBLE
                && homeFragment.calendarFragment.adapter.getItems().isEmpty());
        RoleHost.waitForTexts(home, "لا توجد أحداث في هذا اليوم");
    }
}
