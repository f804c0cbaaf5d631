package com.norvaro.madrasatiApp.student.schedule;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsArgsFragment;

import com.norvaro.madrasatiApp.start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J23 and J24: a day's periods of the student's class room, and a period's projects. */
@RunWith(StartRunner.class)
public class SchoolScheduleJobTest {

    @Test
    public void todaysPeriodsOfTheStudentsClassRoomAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment schedule = StudentHost.show(home, SchoolScheduleCalendarFragment.builder().build());

        StudentHost.waitFor(() -> StudentHost.visibleTexts(schedule.getView()).contains("الرياضيات"));
        assertTrue(StudentHost.visibleTexts(schedule.getView()).contains("العلوم"));
        assertTrue(!StudentHost.visibleTexts(schedule.getView()).contains("الكسور العشرية"));
    }

    @Test
    public void aPeriodsProjectsAreListed() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment projects = StudentHost.show(home, ScheduleProjectsArgsFragment.builder()
                .withLectureClassId(9001).withSubjectId(61).build());

        StudentHost.waitFor(() -> StudentHost.visibleTexts(projects.getView()).contains("مشروع تمثيل المعادلات بيانياً"));
        assertTrue(StudentHost.visibleTexts(projects.getView()).contains("مشروع الرياضيات في حياتنا"));
    }
}
