package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentTabsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * The student home after log in, with its tabs, My tasks' current assignments and meetings,
 * virtual classes and extra periods (one opens its lesson), the conduct pledge it asks for until
 * the student accepts it, and the home's tooltip that shows a period's subject for a while.
 */
@RunWith(StartRunner.class)
public class HomeJobTest {

    /** The titles of My tasks' current published assignments. */
    private static List<String> currentAssignments(FragmentActivity home) {
        return sectionTitles(home, "واجبات منشورة حالية");
    }

    /** The titles of the items of the My tasks section. */
    private static List<String> sectionTitles(FragmentActivity home, String section) {
        RecyclerView items = StudentHost.taskSection(home, section);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            names.add(((TextView) items.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void studentHomeShowsItsTabsAndMyTasksListsTheSchoolsCurrentAssignments() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        assertTrue(home instanceof HomeStudentActivity);
        assertTrue(((HomeStudentActivity) home).currentFragment instanceof HomeStudentTabsFragment);
        View screen = StudentHost.root(home);
        StartHost.waitFor(() -> StartHost.visibleTexts(screen).contains("مهامي"));
        assertTrue(StartHost.visibleTexts(screen).contains("جدولي"));
        assertTrue(StartHost.visibleTexts(screen).contains("مقرراتي"));

        List<String> names = currentAssignments(home);
        assertEquals(3, names.size());
        assertTrue(names.contains("واجب الأعداد الصحيحة"));
        assertTrue(names.contains("ورقة عمل الكسور"));
    }

    @Test
    public void myTasksListsTheStudentsMeetingsThatHaveNotEnded() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        List<String> names = sectionTitles(home, "لقاءاتي الحالية");
        assertTrue(names.contains("لقاء التوجيه الطلابي"));
        // one she was registered in has ended, one she is not registered in
        assertFalse(names.contains("مراجعة الوحدة الأولى"));
        assertFalse(names.contains("لقاء المعلمين"));
    }

    @Test
    public void aStudentOfAnotherSchoolSeesOnlyHerSchoolsAssignments() {
        FragmentActivity home = StudentHost.logIn("1100000002", "Student@456");
        List<String> names = currentAssignments(home);
        assertEquals(1, names.size());
        assertEquals("واجب الحروف", names.get(0));
        // Her class room has no virtual classes: that section, opened, says there is nothing.
        RecyclerView sections = (RecyclerView) StartHost.inRow(StudentHost.root(home), "واجب الحروف", R.id.recycler);
        View virtual = com.norvaro.madrasatiApp.student.schedule.StudentHost.rowView(sections, "الفصول الافتراضية");
        StartHost.tap(virtual.findViewById(R.id.root_view));
        StartHost.waitFor(() -> StartHost.visibleTexts(virtual).contains("لا توجد بيانات"));
        // The timetable's section lists its own assignment, not the published one.
        home = StudentHost.logIn("1100000002", "Student@456");
        assertEquals(List.of("واجب حصة القراءة"), sectionTitles(home, "واجبات الحصص الحالية"));
    }

    /**
     * My tasks' virtual classes list today's online period of the student's class room; its extra
     * periods list the period held on its own date, which opens its lesson's details.
     */
    @Test
    public void myTasksListTheVirtualClassesAndTheExtraPeriodsWhichOpenTheirLesson() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        assertEquals(List.of("الخلية الحية"), sectionTitles(home, "الفصول الافتراضية"));
        home = StudentHost.logIn("1100000001", "Student@123");
        RecyclerView extra = StudentHost.taskSection(home, "الحصص الإضافية");
        assertEquals(1, extra.getChildCount());
        assertEquals("عرض", ((TextView) StartHost.inRow(extra, "مراجعة المعادلات الخطية", R.id.btn_item)).getText().toString());
        StartHost.clickInRow(extra, "مراجعة المعادلات الخطية", R.id.btn_item);
        HomeStudentActivity student = (HomeStudentActivity) home;
        // the title bar shows the lesson's title once the period's lesson has loaded
        TextView title = home.findViewById(R.id.titlebar_textview);
        StartHost.waitFor(() -> student.currentFragment instanceof SchoolScheduleDetailsTabsFragment
                && ((SchoolScheduleDetailsTabsFragment) student.currentFragment).loadingLayout.getVisibility() == View.GONE
                && "مراجعة المعادلات الخطية".equals(String.valueOf(title.getText())));
    }

    /** The shown tooltips (text views the tooltip manager lays over the content) with the text. */
    private static int tooltips(FragmentActivity home, String text) {
        ViewGroup content = home.findViewById(R.id.content_frame);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText()) && child.getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPeriodsTitleShowsItsSubjectInATooltipThatGoesAwayAfterAWhile() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.waitFor(() -> StartHost.findText(screen, "المعادلات الخطية") != null);
        StartHost.clickInRow(screen, "المعادلات الخطية", R.id.tv_subjectName);
        StartHost.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SchoolScheduleDetailsTabsFragment);

        StartHost.tap(home.findViewById(R.id.titlebar_textview));
        StartHost.waitFor(() -> tooltips(home, "الرياضيات") == 1);
        // A second tap while it shows adds no second tooltip.
        StartHost.tap(home.findViewById(R.id.titlebar_textview));
        StudentHost.idle();
        assertEquals(1, tooltips(home, "الرياضيات"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, tooltips(home, "الرياضيات"));
    }

    /** The conduct pledge's dialog while it shows, or null. */
    private static Dialog shownPledge() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && StartHost.visibleTexts(dialog.getWindow().getDecorView()).contains("نعم أنا الطالب/الطالبة")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theHomeAsksForTheConductPledgeUntilTheStudentAcceptsIt() {
        StudentHost.logIn("1100000002", "Student@456");
        Dialog pledge = shownPledge();
        assertTrue(pledge != null);
        View sheet = pledge.getWindow().getDecorView();

        // Accepting without ticking the box only says so.
        StartHost.tap(sheet.findViewById(R.id.saveBtn));
        StartHost.waitFor(() -> StudentHost.dialogTexts().contains("يجب تحديد خانة الاطلاع على الإقرار السلوك قبل عملية الموافقة"));
        assertTrue(pledge.isShowing());

        StartHost.tap(sheet.findViewById(R.id.checkbox_layout));
        StartHost.tap(sheet.findViewById(R.id.saveBtn));
        StartHost.waitFor(() -> !pledge.isShowing());

        // The next log in opens the home without asking again.
        FragmentActivity home = StudentHost.logIn("1100000002", "Student@456");
        assertTrue(home instanceof HomeStudentActivity);
        assertTrue(shownPledge() == null);
    }
}
