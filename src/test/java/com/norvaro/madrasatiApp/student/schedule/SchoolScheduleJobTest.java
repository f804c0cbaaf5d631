/*
 * Robolectric job tests, run by StartRunner, log in through StudentHost.home as a student or a
 * principal and then drive the schedule screens only by taps and waits. They read list rows
 * through StudentHost.rowTexts and rowView. Student tests reach the day through the home tabs
 * fragment's scheduleFragment. Principal tests go through the side menu (classRooms) to a room's
 * SchoolScheduleCalendarFragment (roomsDay), and from its period rows start activities directly or
 * through option. Each step waits for the screen the previous tap produced, so steps only work in
 * the order written. One test edits the shared stub Store and restores it in a finally block.
 */
package com.norvaro.madrasatiApp.student.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.ClassRoomListFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers.SchoolScheduleCalendarFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.AttendStudentsScheduleListFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.ScheduleCoursContentListFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.AssignmentsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentTabsFragment;

import com.norvaro.madrasatiApp.start.StartRunner;

import java.util.Collections;
import java.util.List;

import madrasati.stub.Store;
import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A day's periods of the student's class room with her attendance of each, a period's details
 * tabs (each tab listing what the period holds), and the principal's class rooms (the menu gives
 * principals the class-room list), each opening that room's day, whose period rows open the
 * period's content and, from the row's options, its enrichment, exams, assignments and teacher's
 * instructions; a period's projects and attending students.
 */
@RunWith(StartRunner.class)
public class SchoolScheduleJobTest {

    /**
     * A fragment with no view also yields null, because find fails both its type check and its
     * ViewGroup check on a null view.
     */
    private static RecyclerView list(Fragment screen) {
        return StudentHost.find(screen.getView(), RecyclerView.class);
    }

    /** Waits until the screen's list shows the text in one of its rows, and returns the rows' texts. */
    private static List<String> awaitRow(Fragment screen, String text) {
        // The null check keeps rowTexts off a list that has not been inflated yet. rowTexts
        // scrolls every row into view on each poll, so the list ends scrolled to its last row.
        StudentHost.waitFor(() -> list(screen) != null && StudentHost.rowTexts(list(screen)).contains(text));
        // The rows are read again after the wait, in a second full scroll pass, so the result
        // reflects the list once the text has appeared.
        return StudentHost.rowTexts(list(screen));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPeriodsDetailsTabsListWhatThePeriodHolds() {
        // The cast holds only because this user's role starts HomeStudentActivity; a principal's
        // login would throw ClassCastException here.
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.home("1100000001", "Student@123");
        // The student's day is a field of the home tabs fragment, so no menu tap is needed to
        // reach it.
        Fragment day = ((HomeStudentTabsFragment) home.currentFragment).scheduleFragment;
        List<String> periods = awaitRow(day, "المعادلات الخطية");
        assertTrue(periods.contains("الخلية الحية"));
        // The period excluded here is the one the principal later finds in "الثاني المتوسط - 1",
        // so the student's day holds only her own room's periods.
        assertFalse(periods.contains("الكسور العشرية"));

        // Tapping the row replaces the home's currentFragment, and the next line polls that field
        // until the replacement has happened.
        StartHost.tap(StudentHost.rowView(list(day), "المعادلات الخطية"));
        StudentHost.waitFor(() -> home.currentFragment instanceof SchoolScheduleDetailsTabsFragment);
        SchoolScheduleDetailsTabsFragment tabs = (SchoolScheduleDetailsTabsFragment) home.currentFragment;
        // Tabs are added after the view is created. Selecting before they exist would make
        // selectTab throw its "no tab" AssertionError.
        StudentHost.waitFor(() -> tabs.tabLayout != null && tabs.tabLayout.getTabCount() > 0);
        // selectTabShowing scans this child manager's fragments for the one resumed pager page.
        FragmentManager pages = tabs.getChildFragmentManager();
        // Each call waits until the newly selected page shows every listed text. That proves each
        // tab loads its own items, not just that the tab exists.
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الأنشطة المدرسية", "مشروع تمثيل المعادلات بيانياً", "مشروع الرياضيات في حياتنا");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الاختبارات", "اختبار قصير في المعادلات", "اختبار الفصل الأول");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الواجبات", "واجب المعادلات الخطية", "تمارين إضافية");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "إغلاق الدرس", "تلخيص خطوات حل المعادلة", "بطاقة الخروج", "ملخص الدرس");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الإثراءات", "فيديو المعادلات", "تمارين تفاعلية");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الأهداف", "حل المعادلات بخطوة واحدة", "يحل معادلة بالجمع", "يحل معادلة بالضرب", "حل المعادلات بخطوتين");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "التهيئة", "مراجعة العمليات على الأعداد الصحيحة", "ورقة التهيئة", "صورة الميزان");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "محتويات الدرس", "حل المعادلات بخطوة واحدة", "شرح الحل بالجمع", "شرح الحل بالضرب", "حل المعادلات بخطوتين");
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "معلومات الدرس", "المعادلة، المتغير، الحل", "التحليل والاستنتاج", "راجعوا تمارين الدرس السابق");
        // After switching to the information tab, the closing tab's item must be absent from the
        // whole tabs view. So a page that is not selected must not leave its texts visible.
        assertFalse(StudentHost.visibleTexts(tabs.getView()).contains("بطاقة الخروج"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPeriodsAssignmentsTabNoLongerListsAssignmentsTheTeacherRemoved() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.home("1100000001", "Student@123");
        Fragment day = ((HomeStudentTabsFragment) home.currentFragment).scheduleFragment;
        awaitRow(day, "المعادلات الخطية");
        StartHost.tap(StudentHost.rowView(list(day), "المعادلات الخطية"));
        StudentHost.waitFor(() -> home.currentFragment instanceof SchoolScheduleDetailsTabsFragment);
        SchoolScheduleDetailsTabsFragment tabs = (SchoolScheduleDetailsTabsFragment) home.currentFragment;
        StudentHost.waitFor(() -> tabs.tabLayout != null && tabs.tabLayout.getTabCount() > 0);
        FragmentManager pages = tabs.getChildFragmentManager();
        StudentHost.selectTabShowing(pages, tabs.tabLayout, "الواجبات", "واجب المعادلات الخطية", "تمارين إضافية");

        // the period's teacher removes both assignments (put back for the class's other tests); the
        // tab reloads when the student comes back to it
        Store store = StudentHost.server().store();
        // The assignment items are collected before anything is removed, so the same objects can
        // be added back in the finally block.
        List<JsonObject> removed = store.find("periodItems", i -> "assignment".equals(i.get("kind").getAsString()));
        // The removal and the later re-add lock the same store monitor.
        synchronized (store) {
            // The method reference evaluates store.list("periodItems") once, then removes each
            // collected item from that list.
            removed.forEach(store.list("periodItems")::remove);
        }
        // The finally block restores the items even when a wait times out or the assertion fails,
        // so the class's other tests still find them.
        try {
            // Showing another page first makes the next selection of the assignments tab a real
            // tab change, which triggers the reload.
            StudentHost.selectTabShowing(pages, tabs.tabLayout, "الاختبارات", "اختبار قصير في المعادلات");
            // Plain selectTab is used because the page is expected to show no rows, so there is no
            // text to wait for.
            StudentHost.selectTab(tabs.tabLayout, "الواجبات");
            // The assignments page is found by type among the pager's child fragments; get()
            // throws NoSuchElementException if none is attached.
            AssignmentsFragment assignments = (AssignmentsFragment) pages.getFragments().stream()
                    .filter(page -> page instanceof AssignmentsFragment).findFirst().get();
            // The empty view showing means the reload answered with no items. The row check then
            // confirms no stale row is left.
            StudentHost.waitFor(() -> assignments.recycler.getEmptyView().isShown());
            assertFalse(StudentHost.rowTexts(assignments.recycler.getRecyclerView()).contains("واجب المعادلات الخطية"));
        } finally {
            synchronized (store) {
                removed.forEach(store.list("periodItems")::add);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theStudentsDayShowsHerAttendanceOfEachPeriod() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.home("1100000001", "Student@123");
        Fragment day = ((HomeStudentTabsFragment) home.currentFragment).scheduleFragment;
        awaitRow(day, "المعادلات الخطية");
        // yesterday, whose periods have all started: the strip turned to its week, as a swipe back does
        DateTime yesterday = DateTime.now().minusDays(1);
        WeekCalendar week = day.getView().findViewById(R.id.weekCalendar);
        // setSelectedDate only turns the strip to yesterday's week; the tap below picks the day.
        week.setSelectedDate(yesterday);
        // Child 1 is taken as the row of day views. getDayOfWeek() runs from Monday = 1 to Sunday
        // = 7, so a Wednesday (3) taps child 2, and child 0 is taken to be Monday.
        StartHost.tap(((ViewGroup) week.getChildAt(1)).getChildAt(yesterday.getDayOfWeek() - 1));
        // The wait needs a period that only yesterday's answer shows, so the rows read below are
        // yesterday's.
        awaitRow(day, "الخلية الحية");
        // Each row is found by its period and must carry its own attendance state: one period
        // absent, the other present.
        assertTrue(StudentHost.visibleTexts(StudentHost.rowView(list(day), "الخلية الحية")).contains("غائب"));
        assertTrue(StudentHost.visibleTexts(StudentHost.rowView(list(day), "المعادلات الخطية")).contains("حاضر"));
    }

    /** Opens the principal's school schedule from the side menu: the school's class rooms. */
    private static Fragment classRooms(FragmentActivity home) {
        // The menu title must open the class-room list. The assertion fails early if the
        // principal's menu routes elsewhere.
        Fragment rooms = StudentHost.menu(home, "الجدول المدرسي");
        assertTrue(rooms instanceof ClassRoomListFragment);
        // Waiting for a known room makes sure the list has loaded before callers read or tap its
        // rows.
        awaitRow(rooms, "الأول المتوسط - 1");
        return rooms;
    }

    /** Taps the room's row and returns the day it opens on the home. */
    private static Fragment roomsDay(FragmentActivity home, Fragment rooms, String room) {
        // the room's row is tapped once it is shown
        StudentHost.waitFor(() -> StudentHost.rowView(list(rooms), room).isShown());
        // rowView scrolls the room's row into view before the tap, so a room off screen can still
        // be tapped.
        StartHost.tap(StudentHost.rowView(list(rooms), room));
        // shown idles the main looper first, so the content frame is read after the tap's
        // transaction has run.
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof SchoolScheduleCalendarFragment);
        return StudentHost.shown(home);
    }

    @Test
    public void aPrincipalsClassRoomOpensThatRoomsDay() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        Fragment rooms = classRooms(home);
        List<String> names = StudentHost.rowTexts(list(rooms));
        // One room of the school is listed and another is not, so the list is the principal's
        // school only.
        assertTrue(names.contains("الثاني المتوسط - 1"));
        assertFalse(names.contains("الرابع الابتدائي - 2"));

        Fragment day = roomsDay(home, rooms, "الثاني المتوسط - 1");
        List<String> periods = awaitRow(day, "الكسور العشرية");
        // The other room's day must not show the first-year room's period, so each room's day is
        // loaded for that room.
        assertFalse(periods.contains("المعادلات الخطية"));
    }

    /** Taps the period's option in the row's action sheet and returns the rows of the screen it starts. */
    private static RecyclerView option(FragmentActivity home, Fragment day, String period, String option) {
        // The option button sits inside the period's row, so the row must already be on screen.
        StartHost.tap(StudentHost.rowView(list(day), period).findViewById(R.id.btn_option));
        // The action sheet's item is searched under the whole window's decor, because the sheet is
        // not inside the day fragment's view.
        StudentHost.waitFor(() -> StartHost.findText(home.getWindow().getDecorView(), option) != null);
        StartHost.tap(StartHost.findText(home.getWindow().getDecorView(), option));
        // awaitStarted takes the intent the home started, and open launches that activity so its
        // rows can be read.
        Activity screen = StudentHost.open(StartHost.awaitStarted(home));
        return StudentHost.find(screen.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void aRoomsPeriodListsItsContentEnrichmentExamsAssignmentsAndTeacherInstructions() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        Fragment day = roomsDay(home, classRooms(home), "الأول المتوسط - 1");
        awaitRow(day, "المعادلات الخطية");

        // Tapping the row itself, not its option button, starts the content activity.
        StartHost.tap(StudentHost.rowView(list(day), "المعادلات الخطية"));
        Activity content = StudentHost.open(StartHost.awaitStarted(home));
        RecyclerView items = StudentHost.find(content.getWindow().getDecorView(), RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowTexts(items).containsAll(List.of("شرح المعادلات الخطية", "تمارين محلولة")));

        // Each option call starts a separate activity from the same day. Its rows are waited on
        // before the next option is used.
        RecyclerView enrichment = option(home, day, "المعادلات الخطية", "الإثراءات");
        StudentHost.waitFor(() -> StudentHost.rowTexts(enrichment).containsAll(List.of("ورقة عمل المعادلات", "مقطع شرح المعادلات")));
        RecyclerView exams = option(home, day, "المعادلات الخطية", "الاختبارات");
        StudentHost.waitFor(() -> StudentHost.rowTexts(exams).containsAll(List.of("اختبار قصير في المعادلات", "اختبار الفصل الأول")));
        RecyclerView assignments = option(home, day, "المعادلات الخطية", "الواجبات");
        StudentHost.waitFor(() -> StudentHost.rowTexts(assignments).containsAll(List.of("واجب المعادلات الخطية", "تمارين إضافية")));

        StartHost.tap(StudentHost.rowView(list(day), "المعادلات الخطية").findViewById(R.id.btn_option));
        StudentHost.waitFor(() -> StartHost.findText(home.getWindow().getDecorView(), "تعليمات المعلم") != null);
        // The teacher's instructions start no activity; they show the app's alert. So the test
        // reads shownMessage instead of a list.
        StartHost.tap(StartHost.findText(home.getWindow().getDecorView(), "تعليمات المعلم"));
        StudentHost.waitFor(() -> "راجعوا تمارين الدرس السابق".equals(StudentHost.shownMessage()));
    }

    @Test
    public void aPastPeriodsAttendingStudentsAreListed() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        Fragment day = roomsDay(home, classRooms(home), "الأول المتوسط - 1");
        awaitRow(day, "الخلية الحية");
        // Waiting until no progress shows means the day has finished loading before R.id.priv is
        // tapped.
        StudentHost.awaitLoaded(day.getView());

        StartHost.tap(day.getView().findViewById(R.id.priv));
        // The second wait makes sure the row and option tapped next belong to the day R.id.priv
        // loaded.
        StudentHost.awaitLoaded(day.getView());
        StartHost.tap(StudentHost.rowView(list(day), "الخلية الحية").findViewById(R.id.btn_option));
        StudentHost.waitFor(() -> StartHost.findText(home.getWindow().getDecorView(), "الحضور والإنصراف") != null);
        StartHost.tap(StartHost.findText(home.getWindow().getDecorView(), "الحضور والإنصراف"));

        Activity students = StudentHost.open(StartHost.awaitStarted(home));
        RecyclerView rows = StudentHost.find(students.getWindow().getDecorView(), RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowTexts(rows).contains("عمر خالد الحربي"));
        List<String> shown = StudentHost.rowTexts(rows);
        assertTrue(shown.contains("سالم أحمد القحطاني"));
        // The attendance list must hold one present student, an absence state and not a student
        // who does not belong to it.
        assertTrue(shown.contains("غائب"));
        assertFalse(shown.contains("يوسف سعيد المالكي"));
    }

    @Test
    public void aPeriodsAttendancePageListsItsStudentsWhenOpenedAgainAfterLeavingItEarly() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        // The bare DaySchedule has only its lecture id set, which is the only value this page is
        // given besides the date.
        DaySchedule period = new DaySchedule();
        period.setLecutueId(9002);
        // opened and left before its students answer
        Fragment left = AttendStudentsScheduleListFragment_.builder().DaySchedule(period).AttendDate("01-01-2025").build();
        // commitNow adds and then removes the page at once, before its request can answer.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        home.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        StartHost.settle();

        // show adds a second instance to android.R.id.content and idles the looper. It must list
        // its students even though the first instance was torn down.
        Fragment students = StudentHost.show(home, AttendStudentsScheduleListFragment_.builder().DaySchedule(period).AttendDate("01-01-2025").build());
        StudentHost.waitFor(() -> StudentHost.rowTexts(list(students)).contains("عمر خالد الحربي"));
    }

    @Test
    public void aPeriodsLessonContentPageListsEachItemOnce() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        // LessonID is passed as a string, with an empty DaySchedule as the page's period.
        Fragment content = StudentHost.show(home, ScheduleCoursContentListFragment_.builder().LessonID("7001").daySchedule(new DaySchedule()).build());
        awaitRow(content, "تمارين محلولة");
        // Waiting until no progress shows, then settling, lets any further page arrive before the
        // rows are counted.
        StudentHost.awaitLoaded(content.getView());
        StartHost.settle();
        List<String> rows = StudentHost.rowTexts(list(content));
        // A count of 1 for each text rules out a row appended twice by a repeated load.
        assertEquals(1, Collections.frequency(rows, "شرح المعادلات الخطية"));
        assertEquals(1, Collections.frequency(rows, "المعادلات الخطية"));
    }

    @Test
    public void aPeriodsProjectsAreListed() {
        FragmentActivity home = StudentHost.home("1300000001", "Principal@123");
        Fragment day = roomsDay(home, classRooms(home), "الأول المتوسط - 1");
        // The row found here is the subject's period, and its option button holds the projects
        // item.
        awaitRow(day, "الرياضيات");

        StartHost.tap(StudentHost.rowView(list(day), "الرياضيات").findViewById(R.id.btn_option));
        StudentHost.waitFor(() -> StartHost.findText(home.getWindow().getDecorView(), "الأنشطة المدرسية") != null);
        StartHost.tap(StartHost.findText(home.getWindow().getDecorView(), "الأنشطة المدرسية"));

        Activity projects = StudentHost.open(StartHost.awaitStarted(home));
        RecyclerView items = StudentHost.find(projects.getWindow().getDecorView(), RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowTexts(items).contains("مشروع تمثيل المعادلات بيانياً"));
        assertTrue(StudentHost.rowTexts(items).contains("مشروع الرياضيات في حياتنا"));
    }
}
